/*
 * Binds an id to the push server; the View learns only success or failure, with no details.
 */
package com.melleria.shop.yz.presenter;

public interface BindPushPresenter {

    void bindPushServer(String id);

    interface View {

        void onBindSuccess();

        void onBindFailed();
    }
}
