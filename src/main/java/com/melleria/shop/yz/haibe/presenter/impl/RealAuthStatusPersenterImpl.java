/*
 * Sends a verification status code to the server as a query parameter on a token-bearing GET. The
 * view only learns whether the call worked, because the response text is never read.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthStatusPersenter;

import okhttp3.MediaType;
import okhttp3.Request;

public class RealAuthStatusPersenterImpl extends BasePresenter implements RealAuthStatusPersenter {

    View view;

    public RealAuthStatusPersenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void uploadStatus(int status) {

        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        // The status is appended as plain text, so status 2 gives a URL ending in
        // findByStatusCode?statusCode=2.
        String url = "https://pay-api.example/api/app/haibe/user/findByStatusCode?statusCode=" + status;
        build(new Request
                .Builder()
                .url(url)
                .get());
    }

    @Override
    protected void onRequestSuccess(String result) {
        // Any successful response counts as success, and the result string is ignored.
        view.onAuthSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onAuthFailed(msg);

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onAuthFailed("网络错误");

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
