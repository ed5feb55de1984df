/*
 * Requests a private key for a transaction value and returns it to the view. findPriKey posts a
 * one-field JSON object built with toJson and getMediaType, then calls build. onRequestSuccess
 * parses the reply into BaseResult and reads the result from its message field, not from data.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.haibe.presenter.FindPriKeyPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FindPriKeyPresenterImpl extends BasePresenter implements FindPriKeyPresenter {
    View view;

    public FindPriKeyPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void findPriKey(String transaction) {
        Map<String, Object> params = new HashMap<>();
        params.put("transaction", transaction);
        MediaType JSON = MediaType.parse("text/x-markdown; charset=utf-8");
        Request.Builder builder = new Request.Builder().url("http://api.backend.example/api/app/haibe/user/findPriKey")
                .post(RequestBody.create(getMediaType(), toJson(params)));
        build(builder);
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String t) {
        BaseResult result = new Gson().fromJson(t, BaseResult.class);
        // The view receives getMessage, so the value has to arrive in the reply's message field.
        view.onFindSuccess(result.getMessage());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        // Server errors pass msg through, while exceptions become 网络错误.
        view.onFindFailed(msg);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindFailed("网络错误");
    }
}
