/*
 * Sends an SMS request. sendSms serialises the SMSParam to JSON and posts it, and the callbacks
 * report either a plain success with no payload or a failure message.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.model.SMSParam;
import com.melleria.shop.yz.presenter.BaseRequestPresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class BaseRequestPresenterImpl extends BasePresenter implements BaseRequestPresenter {
    View view;

    public BaseRequestPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void sendSms(SMSParam smsParam) {
        String json = toJson(smsParam);
        build(new Request.Builder()
        .url("http://api.store.example/api/app/base/smssend")
        .post(RequestBody.create(getMediaType(),json)));
    }

    @Override
    protected void onRequestSuccess(String body) {
        // The response body is not read; any success reaches the View as onSuccess.
        view.onSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    /**
     * Returns false, so BasePresenter is told that no token is wanted for the SMS call.
     */
    @Override
    protected boolean addToken() {
        return false;
    }
}
