/*
 * Creates an order from a CreateOrderParam and tells the view the new order number and whether
 * payment is needed. create serialises the whole parameter object with Gson, logs it and posts it
 * as the request body. onRequestSuccess parses the reply into OrderNoBean and reads orderNo and
 * needPay from its data.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.CreateOrderParam;
import com.melleria.shop.yz.haibe.bean.OrderNoBean;
import com.melleria.shop.yz.haibe.presenter.CreateOrderPresenter;
import com.melleria.shop.yz.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CreateOrderPresenterImpl extends BasePresenter implements CreateOrderPresenter {
    View view;

    public CreateOrderPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void create(CreateOrderParam createOrderParam) {
        String json = new Gson().toJson(createOrderParam);
        LogUtil.d(TAG, "json pram: " + json);
        // The body is sent with the text/x-markdown content type declared here, not with the
        // inherited getMediaType that other presenters use.
        MediaType JSON = MediaType.parse("text/x-markdown; charset=utf-8");
        Request.Builder builder = new Request.Builder()
                .url("http://api.backend.example/api/app/haibe/star/trade/setPayUrl")
                .post(RequestBody.create(JSON, json));
        build(builder);
    }

    @Override
    protected boolean addToken() {
        // addToken returns false, and create adds no Authorization header of its own.
        return false;
    }

    @Override
    protected void onRequestSuccess(String t) {
        OrderNoBean bean = new Gson().fromJson(t, OrderNoBean.class);
        view.onCreateSuccess(bean.getData().getOrderNo(),bean.getData().isNeedPay());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onCreateFailed(msg);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onCreateFailed("网络错误");
    }
}
