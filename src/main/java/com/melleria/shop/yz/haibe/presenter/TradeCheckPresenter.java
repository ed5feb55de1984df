/*
 * Declares three order actions, checkPay, checkShell and cancelOrder, sharing one BaseView-derived
 * View with a success callback for each.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;

public interface TradeCheckPresenter {
    int CHECK_PAY = 0;
    int CHECK_SHELL = 1;
    int CANCEL = 2;
    void checkPay(String orderId, String payPassword, String code);
    void checkShell(String orderId, String password);
    void cancelOrder(String orderId, boolean isForce);

    interface View extends BaseView {
        void onCheckPaySuccess();
        void onShllCheckSuccess();
        void onCancelOrderSuccess();
        /**
         * A single failure path serves all three actions, with an int type and an int code beside
         * the String.
         */
        void onFailed(String err_msg, int type, int code);
    }
}
