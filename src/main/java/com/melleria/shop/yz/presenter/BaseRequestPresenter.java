/*
 * Sends an SMS request from an SMSParam; its View, which extends BaseView, gets a bare success or
 * an error string.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.model.SMSParam;

public interface BaseRequestPresenter {

    void sendSms(SMSParam param);

    interface View extends BaseView {

        void onFailed(String error);

        void onSuccess();
    }
}
