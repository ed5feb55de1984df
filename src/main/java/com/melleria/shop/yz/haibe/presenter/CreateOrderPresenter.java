/*
 * Declares order creation from one CreateOrderParam; success reports an address string and an
 * isBalancePay flag, failure a String.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.CreateOrderParam;

public interface CreateOrderPresenter {
    void create(CreateOrderParam order);

    interface View{
        void onCreateSuccess(String address,boolean isBalancePay);
        void onCreateFailed(String errMsg);
    }

}
