/*
 * Declares a three-string setting call, reporting empty success or a String with an int code on
 * failure.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface SettingQRCodePresenter {
    void settingQRCode(String qrcode,String qrCodeName, String accountNo);

    interface View{
        void settingSuccess();
        void settingFailed(String errMsg,int code);
    }
}
