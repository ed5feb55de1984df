/*
 * Loads card spending history either by card id or by an order number, with the shared tag field
 * recording which request was sent last. The success handler reads tag to choose the parser:
 * BaseResult<CostCard> for tag 10, or plain Gson into MerchantCostBill for tag 23. Both results go
 * to onFindHistortySuccess.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.base.MerchantCostBill;
import com.melleria.shop.yz.entity.CostCard;
import com.melleria.shop.yz.presenter.CardHistortyDetailsPresenter;

import okhttp3.Request;

public class CardHistortyDetailsPresenterImpl extends BasePresenter implements CardHistortyDetailsPresenter {
    View view;

    public CardHistortyDetailsPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        // tag tells which request the response belongs to
        if (tag == 10){
            BaseResult<CostCard> result = BaseResult.fromJson(body, CostCard.class);
            view.onFindHistortySuccess(result.getData());
        }else if (tag == 23){
            MerchantCostBill bill = new Gson().fromJson(body, MerchantCostBill.class);
            view.onFindHistortySuccess(bill.getData());
        }
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindHistortyFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindHistortyFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void findHistorty(int id) {
        // Tag is set before build because onRequestSuccess reads it when the response arrives, so
        // the tag of the most recent call decides how the response is parsed.
        tag = 10;
        build(new Request.Builder().get().url("http://api.store.example/api/app/card/cost/"+id));
    }

    @Override
    public void findHistortyByNo(String no) {
        tag = 23;
        build(new Request.Builder().get().url("http://api.store.example/api/app/merchant/bill/order/"+no));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
