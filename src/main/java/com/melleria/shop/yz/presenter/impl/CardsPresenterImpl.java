/*
 * Lists the cards linked to a commodity id with a GET sent without a token. The whole body is
 * parsed into Card, and that object is passed directly to onSuccess; failures and exceptions go to
 * onFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.Card;
import com.melleria.shop.yz.presenter.CardsPresenter;

import okhttp3.Request;

public class CardsPresenterImpl extends BasePresenter implements CardsPresenter {
    View view;

    public CardsPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        Card card = new Gson().fromJson(body, Card.class);
        view.onSuccess(card);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // on to the View.
        view.onFailed("" + msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    public void findCards(int id) {
        build(new Request.Builder()
        .get().url("http://api.store.example/api/app/card/commodity/findCardByCommodity/"+id));
    }
}
