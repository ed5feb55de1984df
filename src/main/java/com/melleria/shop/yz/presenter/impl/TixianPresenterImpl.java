/*
 * Sends a withdrawal request and reports the outcome to its view. tixian serialises the map to
 * JSON and hands a POST builder to the inherited build, and the overrides below turn each outcome
 * into one of two view calls.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.TixianPresenter;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class TixianPresenterImpl extends BasePresenter implements TixianPresenter{
    TixianPresenter.View view;

    public TixianPresenterImpl(TixianPresenter.View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String response) {
        // The response body is ignored, so the view learns only that the request succeeded.
        view.onTSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onTFailed(message);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        // Exceptions reach the view as the fixed network-error text, not as their own message.
        view.onTFailed("网络错误");
    }

    @Override
    public void tixian(Map<String, String> param) {
        String json=toJson(param);
        build(new Request.Builder().url("http://shop-api.example/api/app/agent/withdrawal").post(RequestBody.create(getMediaType(),json)));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
