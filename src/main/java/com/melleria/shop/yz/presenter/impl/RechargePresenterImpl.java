/*
 * Creates phone-bill and oil-card top-up orders. Each create method puts three string fields in a
 * map, serialises it with toJson and POSTs it to its own endpoint. One shared success hook parses
 * RechargeBean from the envelope's data for the view. Network errors report the inherited ERROR
 * value.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.RechargeBean;
import com.melleria.shop.yz.presenter.RechargePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class RechargePresenterImpl extends BasePresenter implements RechargePresenter {

    View view;

    public RechargePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult result = BaseResult.fromJson(json, RechargeBean.class);
        // Both endpoints pass through this hook, so both are parsed as RechargeBean.
        view.createRechargeSuccess((RechargeBean) result.getData());
    }


    @Override
    protected void onRequestFlied(int code, String message) {
        view.createRechargeFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.createRechargeFailed(ERROR);
    }

    @Override
    protected void onRequestAfter(int code) {
    }

    @Override
    public void createPhoneBill(String phone, String price, String productId) {
        Map<String, String > map = new HashMap<>();
        // Every value is sent as a JSON string, so price "30" goes out as "price":"30" rather than
        // as a number.
        map.put("phone",phone);
        map.put("price",price);
        map.put("productId",productId);
        build(new Request.Builder().url("http://shop.example/api/app/recharge/phone")
                .post(RequestBody.create(getMediaType(),toJson(map))));
    }

    @Override
    public void createOilBill(String oilCard, String price, String productId) {
        Map<String, String > map = new HashMap<>();
        // Same shape as the phone order, with oilCard in place of phone.
        map.put("oilCard",oilCard);
        map.put("price",price);
        map.put("productId",productId);
        build(new Request.Builder().url("http://shop.example/api/app/recharge/oil")
                .post(RequestBody.create(getMediaType(),toJson(map))));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
