/*
 * Fetches the details of one order by id and passes the parsed OrderDetailsBean to the view.
 * findOrderDetails puts the order id into the URL path, sets the Authorization header itself and
 * calls build. The onRequest overrides turn each outcome into onFindSuccess or onFindFailed.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.OrderDetailsBean;
import com.melleria.shop.yz.haibe.presenter.FindOrderDetailsPresenter;

import okhttp3.Request;

public class FindOrderDetailsPresenterImpl extends BasePresenter implements FindOrderDetailsPresenter {
    View view;

    public FindOrderDetailsPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void findOrderDetails(String orderId) {
        Request.Builder builder = new Request.Builder()
                .url("http://api.backend.example/api/app/haibe/order/online/" + orderId + "/user")
                .addHeader("Authorization", getToken())
                .get();
        build(builder);
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String t) {
        OrderDetailsBean bean = new Gson().fromJson(t, OrderDetailsBean.class);
        view.onFindSuccess(bean);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindFailed(msg);
    }

    @Override
    protected void onRequestAfter(int code) {
        // Every call of this hook sends 登录失效 to onFindFailed, whatever code it receives.
        view.onFindFailed("登录失效");
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindFailed("登录失效");
    }
}
