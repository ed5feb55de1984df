/*
 * Requests an SMS for an account. send posts the account and a numeric type as JSON without a
 * token, since addToken returns false, and logs the URL and body first. The view learns only
 * success or failure, because neither the server's message nor its code is passed on.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.SmsSendPresenter;
import com.melleria.shop.yz.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class SmsSendPresenterImpl extends BasePresenter implements SmsSendPresenter {

    View sms;

    public SmsSendPresenterImpl(View sms) {
        this.sms = sms;
    }

    @Override
    public void send(String account, int type) {

        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        // The map holds Objects, so the Gson-built JSON in the log shows type as a number, such as
        // 1 rather than "1".
        map.put("type", type);

        LogUtil.d(TAG, "url: " + "https://pay-api.example/api/app/haibe/base/smssend" + " json: " + new Gson().toJson(map));

        build(new Request.Builder()
                .url("https://pay-api.example/api/app/haibe/base/smssend")
                .post(RequestBody.create(getMediaType(), toJson(map))));
    }

    @Override
    protected void onRequestSuccess(String result) {

        sms.onSendSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {

        // Server failures and transport errors both end in the same no-argument onSendFailed.
        sms.onSendFailed();

    }

    @Override
    protected void onRequestError(Exception e) {
        sms.onSendFailed();
    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
