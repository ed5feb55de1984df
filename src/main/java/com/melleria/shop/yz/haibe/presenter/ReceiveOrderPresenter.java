/*
 * Declares a three-string request; the BaseView-derived View gets empty success, or a String and
 * an int code on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;

public interface ReceiveOrderPresenter {
    void receiveOrder(String type, String certNo, String phone);
    interface View extends BaseView {
        void onReceiveSuccess();
        void onReceiveFailed(String err_msg,int code);
    }
}
