/*
 * Payment of an order by id and pay type, reported as success or a failure message.
 */
package com.melleria.shop.yz.presenter;

public interface HeilPayPresenter {
    void onPay(String orderId,String payType);

    interface View{
        void onPaySuccess();
        void onPayFailed(String msg);
    }

}
