/*
 * Submits a withdrawal of a star amount and reports success or failure to a view. withdraw puts
 * starNum into a one-entry map, serializes it with toJson and posts it through the inherited
 * build, with the token flag on. Success calls onWithdrawSuccess with no arguments, and both
 * failure hooks pass only a message.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.haibe.presenter.WithdrawPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class WithdrawPresenterImpl extends BasePresenter implements WithdrawPresenter {
    WithdrawPresenter.View view;
    public WithdrawPresenterImpl(View view){
        this.view = view;
    }
    @Override
    protected void onRequestSuccess(String response) {
        BaseResult.fromJson(response,BaseResult.class);
        view.onWithdrawSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onWithdrawFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
            view.onWithdrawFailed("网络错误");
    }

    @Override
    public void withdraw(String starNum) {
        Map<String,String> map = new HashMap<>();
        // The amount stays the String the caller passed. It is not parsed or checked here, so any
        // range or format rule is left to the caller or the server.
        map.put("starNum",starNum);
        build(new Request.Builder().url("http://api.shop.example/api/app/haibe/user/withdraw").post(RequestBody.create(getMediaType(),toJson(map))));
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
