/*
 * Registers a push client id for the current user with a GET whose path carries the userId, the
 * clientId and a trailing 0. On success the response body is logged before onBindSuccess is
 * called. Server failures and exceptions both call onBindFailed without any details.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.BindPushPresenter;
import com.melleria.shop.yz.util.LogUtil;

import okhttp3.Request;

public class BindPushPresenterImpl extends BasePresenter implements BindPushPresenter {
    View view;

    public BindPushPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        LogUtil.e(body);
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
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void bindPushServer(String clientId) {
        // The path takes this shape: user 7 with client abc gives .../bind/7/abc/0.
        build(new Request.Builder()
        .get()
        .url("http://api.store.example/api/app/base/bind/"+getUserId()+"/"+clientId+"/0"));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
