/*
 * Loads one page of the user's downline list, newest first by createTime, 20 entries per page.
 * findUser stores isNext in the inherited field before calling build. onRequestSuccess unwraps the
 * reply through BaseResult.fromJson, casts the data to DownUser and hands it back with that flag.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.haibe.bean.DownUser;
import com.melleria.shop.yz.haibe.presenter.DownUserPresenter;

import okhttp3.Request;

public class DownUserPresenterImpl extends BasePresenter implements DownUserPresenter {
    View view;

    public DownUserPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void findUser(int page, boolean isNext) {
        this.isNext = isNext;
        String url = "http://api.backend.example/api/app/haibe/user/downUserList?page=" + page + "&size=20&sort=createTime,desc";
        build(new Request.Builder().url(url));
    }
    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String t) {
        BaseResult result = BaseResult.fromJson(t, DownUser.class);
        view.onFindDownUserSuccess((DownUser) result.getData(), isNext);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        // The failure callback receives only the message, without the isNext flag that the success
        // path passes.
        view.onFindDownUserFailed(msg);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindDownUserFailed("网络错误");
    }
}
