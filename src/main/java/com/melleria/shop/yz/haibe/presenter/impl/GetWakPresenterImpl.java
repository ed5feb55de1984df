/*
 * Sends one POST with an empty body through the inherited build and maps the outcome onto the
 * View: onWSuccess on success, or onWFailed with the server message or a network-error text. The
 * success body is not read, so onWSuccess carries no data.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.GetWakPresenter;

import okhttp3.MediaType;
import okhttp3.Request;

public class GetWakPresenterImpl extends BasePresenter implements GetWakPresenter {
    View view;
    public GetWakPresenterImpl(View view){
        this.view=view;
    }


    @Override
    public void getWak() {
        // The POST carries an empty string as its body, labelled with the same markdown media type
        // used by the other presenters here.
        MediaType MEDIA_TYPE_MARKDOWN=MediaType.parse("text/x-markdown; charset=utf-8");
        build(new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/wak/get")
                .post(okhttp3.RequestBody.create(MEDIA_TYPE_MARKDOWN,"")));
    }

    @Override
    protected void onRequestSuccess(String body) {
        view.onWSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        // The failure code is dropped; only the message reaches the view.
        view.onWFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onWFailed("网络错误");
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
