/*
 * Declares an argument-free fetch returning a ReceiveBean on success or a String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.ReceiveBean;

public interface ReceivePresenter {
    void getReceiveAddress();

    interface View{
        void onSuccess(ReceiveBean receiveBean);
        void onFailed(String err_msg);
    }

}
