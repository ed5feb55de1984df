/*
 * Looks up a card's cost over HTTP and hands the result to the View, with the parsed data on
 * success and a message on failure or error.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.CardCost;
import com.melleria.shop.yz.presenter.CardCostPresenter;

import okhttp3.Request;

public class CardCostPresenterImpl extends BasePresenter implements CardCostPresenter {
    View view;

    public CardCostPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        // The whole body is parsed as CardCost, but only its data part reaches the view.
        CardCost cost = new Gson().fromJson(body, CardCost.class);
        view.onFindCardCostSuccess(cost.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindCardCostFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        // The exception is dropped, and the view gets one fixed message.
        view.onFindCardCostFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void findCardCost(int cardId) {
        // For cardId 7, the URL ends in /card/7.
        build(new Request.Builder()
        .get()
        .url("http://api.store.example/api/app/card/cost/card/"+cardId));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
