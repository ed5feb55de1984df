/*
 * Declares a lookup by order id string, answered with an OrderDetailsBean on success or a String
 * on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.OrderDetailsBean;

public interface FindOrderDetailsPresenter {
    void findOrderDetails(String orderId);
    interface View{
        void onFindSuccess(OrderDetailsBean details);
        void onFindFailed(String errMsg);
    }
}
