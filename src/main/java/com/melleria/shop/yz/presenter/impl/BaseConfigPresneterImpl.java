/*
 * Looks up one configuration entry by key. findByKey appends the key to the config endpoint path
 * and sends a GET, and the success callback unwraps BaseResult<ConfigBean> to give the View its
 * data. Errors from the server or the network are both routed to onFindConfigFalied.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.ConfigBean;
import com.melleria.shop.yz.presenter.BaseConfigPresneter;

import okhttp3.Request;

public class BaseConfigPresneterImpl extends BasePresenter implements BaseConfigPresneter {
    View view;

    public BaseConfigPresneterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        BaseResult<ConfigBean> result = BaseResult.fromJson(body, ConfigBean.class);
        view.onFindConfigSuccess(result.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindConfigFalied(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindConfigFalied("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void findByKey(String key) {
        // The key is placed into the path as is, so it must already be a valid path segment.
        build(new Request.Builder().get().url("http://api.store.example/api/app/config/"+key));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
