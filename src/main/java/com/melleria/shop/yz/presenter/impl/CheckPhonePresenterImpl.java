/*
 * Looks up a phone number with a GET request and hands the view the string form of the response's
 * data field, or an error message on failure.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.presenter.CheckPhonePresenter;
import com.melleria.shop.yz.util.LogUtil;

import okhttp3.Request;

public class CheckPhonePresenterImpl extends BasePresenter implements CheckPhonePresenter {
    View view;

    public CheckPhonePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        LogUtil.e("dd:=----------"+json);
        BaseResult result=new Gson().fromJson(json,BaseResult.class);
        // The whole response is parsed as a raw BaseResult, so data is whatever generic value Gson
        // produces, and toString renders that value.
        view.querySuccess(result.getData().toString());
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.queryFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.queryFailed(ERROR);
    }

    @Override
    public void query(String code) {
        // The argument is appended to the query string exactly as given.
        build(new Request.Builder().get().url("http://shop-api.example/api/app/recharge/phone/query?phone="+code));
    }
}
