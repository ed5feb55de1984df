/*
 * Loads one page of the current user's strength records, newest first by createDate, and returns
 * them with the isNext flag. onFindStrength stores isNext in the inherited field, puts userId,
 * page and a size of 20 into the query string, and calls build. onRequestSuccess parses
 * StrengthsBean with Gson, and both the success and failure callbacks pass the flag back to the
 * view.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.StrengthsBean;
import com.melleria.shop.yz.haibe.presenter.FindStrengthPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class FindStrengthPresenterImpl extends BasePresenter implements FindStrengthPresenter {
    View view;

    public FindStrengthPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void onFindStrength(int page, boolean isNext) {
        this.isNext = isNext;
        Map<String,Object> params = new HashMap<>();
        params.put("userId", "" + getUserId());
        params.put("page", "" + page);
        params.put("size", "20");

        // For page 2 and user 7 the query is sort=createDate,desc&userId=7&page=2&size=20.
        String url = "http://api.backend.example/api/app/haibe/strength/strength/find?sort=createDate,desc"
                + "&userId=" + getUserId() + "&page=" + page + "&size=20";
        Request.Builder builder = new Request.Builder()
                .url(url);
        build(builder);
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String t) {
        StrengthsBean bean = new Gson().fromJson(t, StrengthsBean.class);
        view.onFindStrengthSuccess(bean.getData(), isNext);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindStrengthFailed(msg,isNext);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindStrengthFailed("网络错误", isNext);
    }
}
