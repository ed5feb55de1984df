/*
 * Accepts a trade order by posting orderNo, payType, pwd and the current userId as JSON to the
 * receiveOrder endpoint through build(). The overrides turn the outcome into onReceiveSuccess or
 * onReceiveFailed. Server failures forward both the message and the code so the view can branch on
 * the code, while transport errors use code -1 with a fixed message.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.ReceiveOrderPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ReceiveOrderPresenterImpl extends BasePresenter implements ReceiveOrderPresenter {

    View view;

    public ReceiveOrderPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void receiveOrder(String orderNo, String payType, String pwd) {
        // The map holds Object values, so userId is serialized with whatever type getUserId
        // returns, alongside the three string fields.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("payType", payType);
        params.put("pwd", pwd);
        params.put("userId", getUserId());
        String jsonStr = toJson(params);

        build(new Request.Builder()
                .url("https://pay-api.example/api/app/haibe/star/trade/receiveOrder")
                .post(RequestBody.create(getMediaType(), jsonStr)));

    }

    @Override
    protected void onRequestSuccess(String result) {

        view.onReceiveSuccess();

    }

    @Override
    protected void onRequestFlied(int code, String msg) {

        view.onReceiveFailed(msg, code);

    }

    @Override
    protected void onRequestError(Exception e) {

        // -1 marks a transport error, which keeps it apart from any code the server returns to
        // onRequestFlied.
        view.onReceiveFailed("网络错误", -1);

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
