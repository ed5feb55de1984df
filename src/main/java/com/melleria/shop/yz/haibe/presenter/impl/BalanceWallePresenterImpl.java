/*
 * Fetches one page of balance wallet information for a given type and returns it to the view with
 * the isNext flag. findBalanceWalle keeps isNext in the inherited field, builds a GET URL with a
 * fixed page size of 20 and calls build. onRequestSuccess later unwraps the reply through
 * BaseResult.fromJson and casts the data to BalanceWalle.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.haibe.bean.BalanceWalle;
import com.melleria.shop.yz.haibe.presenter.BalanceWallePresenter;

import okhttp3.Request;

public class BalanceWallePresenterImpl extends BasePresenter implements BalanceWallePresenter {
    View view;

    public BalanceWallePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void findBalanceWalle(String type, int page, boolean isNext) {
        // The flag is held on the presenter, not on the request, so the reply reports the value
        // from the most recent call.
        this.isNext = isNext;
        String url = "http://api.backend.example/api/app/haibe/user/myBalanceWalletInfo?page=" + page + "&type="
                + type + "&size=20";
        build(new Request.Builder().url(url));
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String t) {
        BaseResult result = BaseResult.fromJson(t, BalanceWalle.class);
        view.onFindBalanceWalleSuccess((BalanceWalle) result.getData(), isNext);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindBalanceWalleFailed(msg);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindBalanceWalleFailed("网络错误");
    }
}
