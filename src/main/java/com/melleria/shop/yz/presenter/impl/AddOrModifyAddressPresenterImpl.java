/*
 * Saves a receiver address. addOrModify serialises the caller's map to JSON and posts it through
 * the base class's build, and the overridden callbacks turn the outcome into View calls. A success
 * always reports the constant 1 to onChangeSuccess and never reads the response body. Server
 * failures forward their message, and exceptions are reduced to one fixed message string.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.AddOrModifyAddressPresenter;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class AddOrModifyAddressPresenterImpl extends BasePresenter implements AddOrModifyAddressPresenter {
    View view;

    public AddOrModifyAddressPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        view.onChangeSuccess(1);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onChangeFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onChangeFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void addOrModify(Map<String, Object> map) {
        String json = toJson(map);
        build(new Request.Builder()
        .url("http://api.store.example/api/app/receiverAddress/addOrUpdateAddress")
        .post(RequestBody.create(getMediaType(),json)));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
