/*
 * Loads the data for the withdrawal page and hands it to the view as an ExtractConfiguration.
 * findBalanceWalle, declared last, issues a plain GET through build with no parameters.
 * onRequestSuccess unwraps the reply with BaseResult.fromJson and casts its data. The view methods
 * used here are the ones named onFindBalanceWalle.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.haibe.bean.ExtractConfiguration;
import com.melleria.shop.yz.haibe.presenter.ExtractConfigurationPresenter;

import okhttp3.Request;

public class ExtractConfigurationPresenterImpl extends BasePresenter implements ExtractConfigurationPresenter {
    View view;

    public ExtractConfigurationPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String t) {
        BaseResult result = BaseResult.fromJson(t, ExtractConfiguration.class);
        view.onFindBalanceWalleSuccess((ExtractConfiguration) result.getData());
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
        // Exceptions become the fixed 网络错误 message.
        view.onFindBalanceWalleFailed("网络错误");
    }

    @Override
    public void findBalanceWalle() {
        build(new Request.Builder().url("http://api.backend.example/api/app/haibe/user/withdrawalPageData"));
    }
}
