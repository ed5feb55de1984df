/*
 * Fetches the data needed for real-name verification with a GET sent through build(), and hands
 * the parsed VerifiedReal to the view. Server failures keep the server's message, while transport
 * errors get a fixed one.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.VerifiedReal;
import com.melleria.shop.yz.haibe.presenter.RealAuthPresenter;

import okhttp3.MediaType;
import okhttp3.Request;

public class RealAuthPresenterImpl extends BasePresenter implements RealAuthPresenter {

    View view;

    public RealAuthPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestSuccess(String result) {
        // The whole result string is parsed as a VerifiedReal, so the endpoint's JSON field names
        // must match that bean for the view to receive filled-in values.
        VerifiedReal verifiedReal = new Gson().fromJson(result,VerifiedReal.class);
        view.onGetTokenSuccess(verifiedReal);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onGetTokenFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onGetTokenFailed("网络错误");

    }

    @Override
    public void getRealAuthToken() {
        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        String url = "https://pay-api.example/api/app/haibe/user/realNameAuth";
        build(new Request
                .Builder()
                .url(url)
                .get());

    }
}
