/*
 * Change request from a SettingNoticParam; failure reports both a message and an int error code.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.model.SettingNoticParam;

public interface SettingNoticPresenter {

    void changeNotic(SettingNoticParam noticParam);

    interface View{
        void onChangeSuccess();
        void onChangFalied(String msg, int error);
    }
}
