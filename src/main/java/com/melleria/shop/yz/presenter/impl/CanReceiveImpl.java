/*
 * Finds cards that can be received, either for the current user with caller filters or for a set
 * of cart ids, using GET URLs built by getJoinUrl from a map. Both requests share one success
 * handler, which unwraps BaseResult<HomeCard> and passes on its content list. Failures forward
 * their message, and exceptions use a fixed one.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.HomeCard;
import com.melleria.shop.yz.presenter.CanReceivePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class CanReceiveImpl extends BasePresenter implements CanReceivePresenter {
    View view;

    public CanReceiveImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        BaseResult<HomeCard> result = BaseResult.fromJson(body, HomeCard.class);
        // When data is null nothing reaches the View, neither success nor failure, so a waiting
        // screen gets no callback.
        if (result.getData() != null){
            view.onFindCardReceiveSuccess(result.getData().getContent());
        }
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindCardReceiveFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindCardReceiveFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void onFindCanReceive(Map<String, String> params) {
        if (params == null){
            params = new HashMap<>();
        }
        params.get("sort");
        // The user id is stored as a String under "uid", replacing any entry the caller put under
        // that key.
        params.put("uid",getUserId()+"");
        build(new Request.Builder().get().url(getJoinUrl("http://api.store.example/api/app/card/type/canReceive",params)));
    }

    @Override
    public void onFindCanReceiveByCart(String cartIds) {
        Map<String, String> map = new HashMap<>();
        map.put("cartIds", cartIds);
        build(new Request.Builder().get().url(getJoinUrl("http://api.store.example/api/app/card/type/canReceiveByCart", map)));
    }

    @Override
    protected boolean addToken() {
        return false;
    }
}
