/*
 * Sends a code to the server's pay password check and tells the view whether it passed. check
 * wraps the code in a one-entry map, serialises it with toJson, posts it with the inherited media
 * type and calls build. Success maps onto onCheckSuccess and failure onto onCheckFailed.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.CheckCodePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CheckCodePresenterImpl extends BasePresenter implements CheckCodePresenter{

    View view;

    public CheckCodePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void check(String deviceId, String code) {
        Map<String, Object> params = new HashMap<>();
        // The code is stored as a map value, so toJson produces an object with a single code
        // field.
        params.put("code",code);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("code", code + "");
        RequestBody body = RequestBody.create(getMediaType(), toJson(params));
        Request.Builder builder1 = new Request.Builder().url("http://api.backend.example/api/app/haibe/user/checkPayPwd").post(body);
        build(builder1);
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String t) {
        view.onCheckSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        // Server failures pass msg through, while exceptions get the fixed 网络错误 text.
        view.onCheckFailed(msg);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onCheckFailed("网络错误");
    }
}
