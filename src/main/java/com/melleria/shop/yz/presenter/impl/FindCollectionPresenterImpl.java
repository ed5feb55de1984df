/*
 * Loads two paged lists for the current user: favourites through findCollection and browsing
 * history through findTrace. Every overload accepts a null map, writes the user id into it and
 * builds a GET URL with getJoinUrl. Each sets the inherited isNext flag, which the success hook
 * returns to the view with the parsed CollectionBean data, so both lists arrive through the same
 * view method.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.CollectionBean;
import com.melleria.shop.yz.presenter.FindCollectionPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class FindCollectionPresenterImpl extends BasePresenter implements FindCollectionPresenter {

    View view;

    public FindCollectionPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<CollectionBean> collectionBean = BaseResult.fromJson(json, CollectionBean.class);
        view.onFindCollectionSuccess(collectionBean.getData(), isNext);
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onFindCollectionFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindCollectionFailed("网络错误");
    }

    @Override
    public void findCollection(Map<String, String> params) {
        // The one-argument overloads always mark a fresh load, so the view receives false.
        this.isNext = false;
        if (params == null) params = new HashMap<>();
        // Overwrites any userId the caller put in the map; a user id of 42, for example, becomes
        // the string 42.
        params.put("userId", getUserId() + "");
        build(new Request.Builder().get().url(getJoinUrl("http://shop-api.example/api/app/collection/list", params)));
    }

    @Override
    public void findCollection(Map<String, String> params, boolean isNext) {
        this.isNext = isNext;
        if (params == null) params = new HashMap<>();
        params.put("userId", getUserId() + "");
        build(new Request.Builder().get().url(getJoinUrl("http://shop-api.example/api/app/collection/list", params)));
    }

    @Override
    public void findTrace(Map<String, String> params) {
        this.isNext = false;
        if (params == null) params = new HashMap<>();
        params.put("userId", getUserId() + "");
        // History results are parsed as CollectionBean too, the same class as favourites.
        build(new Request.Builder().get().url(getJoinUrl("http://shop-api.example/api/app/commodity/traceList", params)));
    }

    @Override
    public void findTrace(Map<String, String> params, boolean isNext) {
        this.isNext = isNext;
        if (params == null) params = new HashMap<>();
        params.put("userId", getUserId() + "");
        build(new Request.Builder().get().url(getJoinUrl("http://shop-api.example/api/app/commodity/traceList", params)));
    }
}
