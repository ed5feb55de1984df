/*
 * Requests keyword suggestions for a search term and passes the parsed data to the view. Unlike
 * the BaseResult-based presenters, onRequestSuccess parses the whole body with Gson into
 * LikeSearch and forwards its getData to findLikeSerachSuccess. The failure and error callbacks
 * are empty, so the view hears nothing when the request does not succeed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.LikeSearch;
import com.melleria.shop.yz.presenter.FindLikeSerarchPresenter;

import okhttp3.Request;

public class FindLikeSerarchPresenterImpl extends BasePresenter implements FindLikeSerarchPresenter {
    View view;
    public FindLikeSerarchPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        LikeSearch LikeSearch =new Gson().fromJson(json, LikeSearch.class);
        view.findLikeSerachSuccess(LikeSearch.getData());
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {

    }

    @Override
    protected void onRequestError(Exception e) {

    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    public void findLikeSerach(String keyword) {
        // The keyword is concatenated as the last path segment, so tea gives a path ending in
        // /getDBWords/tea.
        String url = "http://store.example/api/app/commodity/getDBWords/" + keyword;
        Request.Builder builder =new Request.Builder().get().url(url);
        build(builder);
    }
}
