/*
 * Declares a lookup by product id string whose View receives a GoodBean on success or a String on
 * failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.GoodBean;

public interface FindGoodPresenter {
    void onFindCommodity(String productId);
    interface View{
        void onFindFailed(String errType);
        void onFindSuccess(GoodBean goodBean);
    }



}
