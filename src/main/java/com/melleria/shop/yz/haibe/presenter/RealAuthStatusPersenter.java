/*
 * Declares an upload of one int status, with empty success or String failure callbacks.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface RealAuthStatusPersenter {
    void uploadStatus(int status);

    interface View{
        void onAuthSuccess();
        void onAuthFailed(String errMsg);
    }
}
