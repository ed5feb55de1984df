/*
 * Queries the findByUser endpoint for merchant card types with caller-given query parameters and
 * passes the result to the view. findByUser joins the map with getJoinUrl and sends a GET with the
 * token through build. onRequestSuccess unwraps a MerchantCardType from BaseResult and calls
 * onFindByUserSuccess. Failure codes and exceptions both reach onFindByUserFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.MerchantCardType;
import com.melleria.shop.yz.presenter.MerchantCardTypePresenter;

import java.util.Map;

import okhttp3.Request;

public class MerchantCardTypePresenterImpl extends BasePresenter implements MerchantCardTypePresenter {
    View view;
    public MerchantCardTypePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<MerchantCardType> baseResult = BaseResult.fromJson(json,MerchantCardType.class);
        view.onFindByUserSuccess(baseResult.getData());
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onFindByUserFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindByUserFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void findByUser(Map<String, String> stringStringMap) {
        // Unlike MerchantCardPresenterImpl, this adds no uid, so the query holds only the entries
        // the caller put in the map.
        String url = getJoinUrl("http://store.example/api/app/merchant/cardType/findByUser",stringStringMap);
        Request.Builder builder =  new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }
}
