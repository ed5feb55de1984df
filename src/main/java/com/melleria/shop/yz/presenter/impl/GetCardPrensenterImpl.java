/*
 * Posts a GetCardParam as JSON to the card receive endpoint and tells the view whether it worked.
 * getCard serialises the parameter with toJson, wraps it in a body with getMediaType and hands it
 * to build. onRequestSuccess ignores the body, and failure codes and exceptions go to
 * onGetCardFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.model.GetCardParam;
import com.melleria.shop.yz.presenter.GetCardPrensenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetCardPrensenterImpl extends BasePresenter implements GetCardPrensenter{
    View view;
    public GetCardPrensenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        // The body is not read, so any success response counts, whatever data it holds.
        view.onGetCardSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onGetCardFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onGetCardFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void getCard(GetCardParam getCardParam) {
        String json = toJson(getCardParam);
        Request.Builder builder = new Request.Builder()
                .url("http://store.example/api/app/card/type/receive")
                .post(RequestBody.create(getMediaType(),json));
        build(builder);
    }
}
