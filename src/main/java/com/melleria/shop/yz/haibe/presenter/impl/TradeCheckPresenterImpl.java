/*
 * Runs three trade actions through one presenter: a pay check, a sell check and a cancel. Each
 * public method sets the type field before calling build(). onRequestSuccess switches on that
 * field to pick the matching view callback, and the failure hooks pass it to onFailed. Because one
 * field is shared, every callback describes the most recent call. While type is still -1, both
 * failure hooks return without calling the view.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.TradeCheckPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class TradeCheckPresenterImpl extends BasePresenter implements TradeCheckPresenter {

    View view;

    public TradeCheckPresenterImpl(View view) {
        this.view = view;
    }

    // Last request kind: 0 pay check, 1 sell check, 2 cancel, -1 none yet
    int type = -1;

    @Override
    public void checkPay(String orderNo, String message, String pwd) {
        type = 0;

        // The pay check sends orderNo, userId, message and pwd as JSON to userPay.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("userId", getUserId());
        params.put("message", message);
        params.put("pwd", pwd);

        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        String url = "https://pay-api.example/api/app/haibe/star/trade/userPay";
        build(new Request.Builder()
                .url(url)
                .post(RequestBody.create(getMediaType(), toJson(params))));
    }

    @Override
    public void checkShell(String orderNo, String pwd) {
        type = 1;

        // The sell check sends the same fields minus message, and posts them to sellCheck.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("userId", getUserId());
        params.put("pwd", pwd);

        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        String url = "https://pay-api.example/api/app/haibe/star/trade/sellCheck";
        build(new Request.Builder()
                .url(url)
                .post(RequestBody.create(getMediaType(), toJson(params))));
    }

    @Override
    public void cancelOrder(String orderNo, boolean isSend) {
        type = 2;

        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // isSend becomes a string flag under the key type: true gives "1" and false gives "0".
        params.put("type", isSend ? "1" : "0");
        params.put("userId", getUserId());

        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        String url = "https://pay-api.example/api/app/haibe/star/trade/cancel";
        build(new Request.Builder()
                .url(url)
                .post(RequestBody.create(getMediaType(), toJson(params))));
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {

        // Returns silently when no action has been started, so onFailed only ever receives 0, 1 or
        // 2.
        if (type == -1)return;
        view.onFailed("网络错误",-1,type);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {

        if (type == -1)return;
        view.onFailed(msg,code,type);



    }

    @Override
    protected void onRequestSuccess(String result) {

        // Types 0, 1 and 2 call onCheckPaySuccess, onShllCheckSuccess and onCancelOrderSuccess.
        // With -1 no case matches and the view is not called.
        switch (type){

            case 0:

                view.onCheckPaySuccess();
                break;
            case 1:

                view.onShllCheckSuccess();
                break;
            case 2:

                view.onCancelOrderSuccess();
                break;
        }
    }
}
