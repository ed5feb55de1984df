/*
 * Fetches either a merchant or its card-type data over GET and hands the parsed result to a single
 * view. Both requests share the inherited tag field: each find method sets tag before calling
 * build, and onRequestSuccess reads tag to choose the data class. The tag in force when the
 * response arrives therefore decides how that response is parsed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.Merchant;
import com.melleria.shop.yz.entity.MerchantCardTrick;
import com.melleria.shop.yz.presenter.MerchantPersenter;

import okhttp3.Request;

public class MerchantPersenterImpl extends BasePresenter implements MerchantPersenter {

    View view;

    public MerchantPersenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult result;
        // Tag 0 parses the data as Merchant and tag 1 as MerchantCardTrick; any other tag makes no
        // view call.
        switch (tag){
            case 0:
                result = BaseResult.fromJson(json,Merchant.class);
                view.onFindMerchantSuccess((Merchant) result.getData());
                break;
            case 1:
                result = BaseResult.fromJson(json, MerchantCardTrick.class);
                view.onFindMerchantSuccess((MerchantCardTrick) result.getData());
                break;
        }

    }

    @Override
    protected void onRequestFlied(int code, String message) {
        // The numeric code is dropped, and only the server message reaches the view.
        view.onFindMerchantFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindMerchantFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {
    }

    @Override
    public void findMerchant(int merchantId) {
        tag = 0;
        build(new Request.Builder().get().url("http://shop.example/api/app/merchant/" + merchantId));
    }

    @Override
    public void findMerchantCardTrick(int merchantId) {
        tag = 1;
        build(new Request.Builder().get().url("http://shop.example/api/app/merchant/cardType/merchantId/" + merchantId));
    }

    @Override
    protected boolean addToken() {
        return false;
    }
}
