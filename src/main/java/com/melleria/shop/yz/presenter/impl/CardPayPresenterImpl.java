/*
 * Buys a card. payCard puts the current userId into the caller's map, serialises it to JSON, logs
 * it and posts it to the card purchase endpoint. The success callback unwraps
 * BaseResult<CardOrder> and gives the order to onPayCardSuccess; failures and exceptions go to
 * onPayCardFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import android.util.Log;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.CardOrder;
import com.melleria.shop.yz.presenter.CardPayPresenter;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class CardPayPresenterImpl extends BasePresenter implements CardPayPresenter {
    View view;

    public CardPayPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        BaseResult<CardOrder> result = BaseResult.fromJson(body, CardOrder.class);
        view.onPayCardSuccess(result.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onPayCardFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onPayCardFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void payCard(Map<String, Object> stringObjectMap) {
        // The map is changed in place and must not be null, since put is called on it directly.
        // Any existing userId entry is replaced.
        stringObjectMap.put("userId",getUserId());
        String json = toJson(stringObjectMap);
        Log.d(TAG, "payCard: "+json);
        build(new Request.Builder()
        .url("http://api.store.example/api/app/card/pay/buyCard")
        .post(RequestBody.create(getMediaType(),json)));
    }
}
