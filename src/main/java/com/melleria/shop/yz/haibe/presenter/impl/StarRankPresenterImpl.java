/*
 * Fetches the star ranking with a plain GET through build(). The view receives the bean's data, or
 * a message on failure.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.StarRankBean;
import com.melleria.shop.yz.haibe.presenter.StarRankPresenter;

import okhttp3.Request;

public class StarRankPresenterImpl extends BasePresenter implements StarRankPresenter {

    StarRankPresenter.View view;
    public StarRankPresenterImpl(StarRankPresenter.View view) {
        this.view = view;
    }

    @Override
    public void getRank() {

       build(new Request.Builder()
               .url("https://pay-api.example/api/app/haibe/star/starRanking")
               .get());

    }

    @Override
    protected void onRequestSuccess(String result) {
        // Only getData() of the parsed StarRankBean reaches the view, so any other fields in the
        // response are dropped.
        StarRankBean bean = new Gson().fromJson(result,StarRankBean.class);
        view.onFindRankSuccess(bean.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {

        view.onFindRankFailed(msg);

    }

    @Override
    protected void onRequestError(Exception e) {
        // Transport errors get a fixed message, while server failures pass the server's text
        // through onRequestFlied.
        view.onFindRankFailed("网络错误");

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
