/*
 * Adds an item to the cart by sending every parameter in the query string of a POST with an empty
 * body. The current userId is put into the caller's map first, so the map passed in is changed.
 * Outcomes are reported through onAddCarSuccess or onAddCardFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.AddToCarPrensenter;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class AddToCarPrensenterImpl extends BasePresenter implements AddToCarPrensenter {
    View view;

    public AddToCarPrensenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        view.onAddCarSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String body) {
        view.onAddCardFailed(body);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onAddCardFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void addCar(Map<String, String> param) {
        if (param != null){
            param.put("userId",getUserId()+"");
        }
        // Each entry is appended as key=value&, so the URL keeps a trailing '&'. For example,
        // {count=2} plus userId 7 gives ...add?count=2&userId=7& in the map's iteration order.
        String url = "http://api.store.example/api/app/cart/add?";
        for (String key : param.keySet()) {
            url+=key+"="+param.get(key)+"&";
        }
        log(toJson(param));
        build(new Request.Builder()
        .url(url)
        .post(RequestBody.create(getMediaType(),"")));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
