/*
 * Sends the user's sign request by posting an empty form body through build(), with addToken
 * returning true. The view hears only onSignSuccess or a failure message.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.SignPresenter;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SignPresenterImpl extends BasePresenter implements SignPresenter {

    View view;

    public SignPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void sign() {

        // An empty FormBody gives post() the non-null body OkHttp requires for a POST.
        RequestBody requestBody = new FormBody.Builder().build();
        build(new Request.Builder()
                .url("https://pay-api.example/api/app/haibe/user/sign/")
                .post(requestBody));

    }

    @Override
    protected void onRequestSuccess(String result) {

        view.onSignSuccess();

    }

    @Override
    protected void onRequestFlied(int code, String msg) {

        view.onSignFailed(msg);

    }

    @Override
    protected void onRequestError(Exception e) {

        view.onSignFailed("网络错误");

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
