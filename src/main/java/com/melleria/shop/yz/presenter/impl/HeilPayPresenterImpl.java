/*
 * Sends a payment request for an order and reports only success or failure to the view. onPay
 * packs the order number and order type into a map, serialises it with toJson and posts it through
 * build with the token. onRequestSuccess ignores the body, and failure codes and exceptions go to
 * onPayFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.HeilPayPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class HeilPayPresenterImpl extends BasePresenter implements HeilPayPresenter {
    View view;

    public HeilPayPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        view.onPaySuccess();
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onPayFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onPayFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void onPay(String orderNo,String orderType) {
        // Both keys are put on every call, even when an argument is null, since HashMap accepts
        // null values.
        Map<String,String> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("orderType",orderType);
        String json = toJson(map);
        Request.Builder builder = new Request.Builder()
                .url("http://store.example/api/app/order/heilpay")
                .post(RequestBody.create(getMediaType(), json));
        build(builder);
    }
}
