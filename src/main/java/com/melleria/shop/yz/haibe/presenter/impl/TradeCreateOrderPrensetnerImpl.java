/*
 * Sends a request to create a star trade order and reports the outcome to a view. createOrder
 * packs the pay type, star count, unit price, the current user id and a password into a map,
 * serializes it with toJson and posts it through the inherited build. The overridden hooks then
 * call createSuccess, or createFailed with a message and code, on the view passed to the
 * constructor.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.TradeCreateOrderPrensetner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class TradeCreateOrderPrensetnerImpl extends BasePresenter implements TradeCreateOrderPrensetner {
    View view;
    public TradeCreateOrderPrensetnerImpl(View view){
        this.view = view;
    }
    @Override
    protected void onRequestSuccess(String response) {
        view.createSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.createFailed(msg,code);
    }

    @Override
    protected void onRequestError(Exception e) {
        // The transport-error path passes -1 as the code, which keeps it apart from codes that
        // arrive through onRequestFlied.
        view.createFailed("网络错误",-1);
    }

    @Override
    public void createOrder(String type,String starSum, String unit,String pwd) {
        Map<String,String> map = new HashMap<>();
        map.put("canPayType",type);
        map.put("starSum",starSum);
        map.put("unitPrice",unit);
        // getUserId() is joined to an empty string so that whatever type it returns is stored in
        // the String map.
        map.put("userId",""+getUserId());
        map.put("pwd", pwd);
        build(new Request.Builder().url("http://api.shop.example/api/app/haibe/star/trade/createOrder").post(RequestBody.create(getMediaType(),toJson(map))));
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
