/*
 * Password change from a ResetPwdParam; its View extends BaseView and adds success and failure
 * callbacks.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.model.ResetPwdParam;

public interface ModifyPwdPresenter {

    void modityPwd(ResetPwdParam pwdParam);

    interface View extends BaseView {
        void onMiditySuccess();
        void onMidityFailed(String msg);
    }
}
