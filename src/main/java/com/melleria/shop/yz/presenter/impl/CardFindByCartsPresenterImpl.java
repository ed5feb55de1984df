/*
 * Looks up usable cards for an order in two ways, both GETs answered by the same handler. One uses
 * a list of cart ids; the other serves a buy-now order from a parameter map with the user id
 * added. The whole body becomes a MyCardBean that is passed unchanged to onFindCardsSuccess.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.MyCardBean;
import com.melleria.shop.yz.presenter.CardFindByCartsPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class CardFindByCartsPresenterImpl extends BasePresenter implements CardFindByCartsPresenter {
    View view;

    public CardFindByCartsPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        MyCardBean cardBean = new Gson().fromJson(body, MyCardBean.class);
        view.onFindCardsSuccess(cardBean);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindCardsFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindCardsFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void onFindByCartIds(List<Integer> ids) {
        // ids are sent as a comma separated list without the JSON brackets
        String url = "http://api.store.example/api/app/card/findCardByCartIds?cartIds="+new Gson().toJson(ids).replace("[","").replace("]","");
        // For ids [3, 5], Gson gives "[3,5]", and stripping the brackets leaves cartIds=3,5. An
        // empty list gives cartIds= with no value.
        log("url:"+url);
        build(new Request.Builder().get().url(url));
    }

    @Override
    public void onFindByCartIds(Map<String, String> ids) {
        // A null map is replaced, so the userId parameter can still be sent on its own.
        if (ids == null){
            ids = new HashMap<>();
        }
        ids.put("userId",getUserId()+"");
        build(new Request.Builder().get().url(getJoinUrl("http://api.store.example/api/app/card/findCardByBuyNow",ids)));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
