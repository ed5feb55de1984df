/*
 * Registers or removes a push device binding for the current user through path-style GET requests.
 * bind puts the user id and the device id into the URL, followed by a final 0 segment; unBind
 * needs only the id passed in. Both requests share the same callbacks, so either one ends in
 * onBindSuccess or onBindFailed, and the view cannot tell which request finished.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.BindPushPresenter;
import com.melleria.shop.yz.util.LogUtil;

import okhttp3.Request;

public class BindPushPresenterImpl extends BasePresenter implements BindPushPresenter {

    View view;

    public BindPushPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void bind(String deviceId) {
        String url = "http://api.backend.example/api/app/haibe/base/bind/" + getUserId() + "/"
                + deviceId + "/0";
        LogUtil.e("bind <  " + url);
        build(new Request.Builder().url(url).get());
    }

    @Override
    public void unBind(String getuiId) {
        // The URL is written to LogUtil before the request is sent, the same as in bind.
        String url = "http://api.backend.example/api/app/haibe/base/cancelBind/" + getuiId;
        LogUtil.e("unbind <  " + url);
        build(new Request.Builder().url(url).get());
    }

    @Override
    protected void onRequestSuccess(String result) {
        view.onBindSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onBindFailed();
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onBindFailed();
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }

}
