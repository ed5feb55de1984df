/*
 * Declares an argument-free sign call with empty success or String failure callbacks.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface SignPresenter {
    void sign();
    interface View{
        void onSignSuccess();
        void onSignFailed(String errMsg);
    }
}
