/*
 * Lists the current user's cards and gives the parsed response to the view. findMyCard adds the
 * user id to the caller's filter map, turns the map into a query string with getJoinUrl, and sends
 * a GET through build. onRequestSuccess parses the whole body with Gson into MyCard rather than
 * unwrapping a BaseResult.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.MyCard;
import com.melleria.shop.yz.presenter.FindMyCardPresenter;

import java.util.Map;

import okhttp3.Request;

public class FindMyCardPresenterImpl extends BasePresenter implements FindMyCardPresenter {
    View view;
    public FindMyCardPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        // Gson maps the whole body, so MyCard has to mirror the top-level JSON and not only a data
        // part.
        MyCard myCard = new Gson().fromJson(json, MyCard.class);
        view.onFindCardSuccess(myCard);
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onFindCardFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindCardFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void findMyCard(Map<String, String> map) {
        // The map must not be null, since put is called on it directly. The caller's own map keeps
        // the added userId afterwards.
        map.put("userId",getUserId()+"");
        String url = getJoinUrl("http://store.example/api/app/card/list", map);

        Request.Builder builder = new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }
}
