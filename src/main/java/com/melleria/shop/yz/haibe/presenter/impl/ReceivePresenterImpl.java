/*
 * Loads the current user's receiver-address list with a GET whose path ends in the user id. The
 * view receives the parsed ReceiveBean, or an error message on failure.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.ReceiveBean;
import com.melleria.shop.yz.haibe.presenter.ReceivePresenter;

import okhttp3.Request;

public class ReceivePresenterImpl extends BasePresenter implements ReceivePresenter {

    View view;

    public ReceivePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void getReceiveAddress() {

        // The user id is a path segment, so id 42 gives a URL ending in listAddress/42.
        build(new Request.Builder()
                .url("https://pay-api.example/api/app/haibe/receiverAddress/listAddress/" + getUserId())
                .addHeader("Authorization", getToken())
                .get());
    }

    @Override
    protected void onRequestSuccess(String result) {

        // The result string is parsed with Gson into a ReceiveBean, and the view receives it as
        // is.
        ReceiveBean rec = new Gson().fromJson(result, ReceiveBean.class);
        view.onSuccess(rec);


    }

    @Override
    protected void onRequestFlied(int code, String msg) {

        view.onFailed(msg);

    }

    @Override
    protected void onRequestError(Exception e) {

        view.onFailed("网络错误");

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
