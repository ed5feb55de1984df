/*
 * Submits an identity verification for the current user and tells the view whether it went
 * through. onVerified puts the user id, card number, name and the two card image values into a
 * map. It serialises the map with the inherited toJson, posts it and calls build. The onRequest
 * overrides then turn the outcome into onSuccess or onFailed.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.AuthenticationPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AuthenticationPresenterImpl extends BasePresenter implements AuthenticationPresenter {
    View view;

    public AuthenticationPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void onVerified(String cardId, String name, String frontImage, String backImage) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("cardNo", cardId);
        params.put("chinaName", name);
        params.put("cardFrontImage", frontImage);
        params.put("cardBackImage", backImage);
        MediaType JSON = MediaType.parse("text/x-markdown; charset=utf-8");
        // The Authorization header is set here by hand from getToken, while addToken below returns
        // false.
        Request.Builder builder = new Request.Builder().addHeader("Authorization", getToken())
                .url("http://api.backend.example/api/app/haibe/user/authentication").post(RequestBody.create(JSON, toJson(params)));
        build(builder);
    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    protected void onRequestSuccess(String t) {
        // The response body is not read, so any success reply counts as verified.
        view.onSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFailed(msg);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFailed("网络错误");
    }
}
