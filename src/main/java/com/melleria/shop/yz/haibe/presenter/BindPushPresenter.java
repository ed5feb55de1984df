/*
 * Declares bind and unBind calls on a client id string, with argument-free success and failure
 * callbacks on a BaseView-derived View.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;

public interface BindPushPresenter {
    void bind(String clientId);
    void unBind(String clientId);
    interface View extends BaseView {
        void onBindSuccess();
        void onBindFailed();
    }
}
