/*
 * Declares an argument-free request with an empty success callback and a String failure.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface GetWakPresenter {
    void getWak();
    interface View{
        void onWSuccess();
        void onWFailed(String err_msg);
    }
}
