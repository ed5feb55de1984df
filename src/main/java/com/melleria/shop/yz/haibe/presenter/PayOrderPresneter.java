/*
 * Declares toPay by order id and pay type, with empty success or String failure.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface PayOrderPresneter {
    void toPay(String orderId,String payType);
    interface View{
        void onPaySuccess();
        void onPayFailed(String err_msg);
    }
}
