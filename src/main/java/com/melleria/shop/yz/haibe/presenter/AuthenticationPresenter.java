/*
 * Declares a four-String request whose View, extending BaseView, gets an empty success callback or
 * a String failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;

public interface AuthenticationPresenter {
    void onVerified(String name,String id_num,String id_front,String id_back);
    interface View extends BaseView {
        void onSuccess();
        void onFailed(String err_msg);
    }
}
