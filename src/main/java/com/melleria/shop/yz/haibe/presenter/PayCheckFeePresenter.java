/*
 * Declares payStar for an order id, with empty success and String failure callbacks.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface PayCheckFeePresenter {
    void payStar(String orderId);
    interface View{
        void onPaySuccess();
        void onPayFailed(String errMsg);
    }
}
