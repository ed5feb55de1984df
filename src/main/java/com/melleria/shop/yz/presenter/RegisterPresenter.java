/*
 * Submits a RegisterParam through login; its View extends BaseView and adds plain success and
 * failure callbacks.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.model.RegisterParam;

public interface RegisterPresenter {

    void login(RegisterParam loginParam);

    interface View extends BaseView {

        void onSuccess();

        void onFailed(String msg);

    }
}
