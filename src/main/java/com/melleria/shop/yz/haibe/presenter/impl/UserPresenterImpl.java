/*
 * Loads the current user's profile and passes its data to a view. findUser appends getUserId() to
 * the user path and sends a GET through the inherited build, with the token flag on. The success
 * hook parses UserBean with Gson and forwards getData(). Both failure hooks call onFindUserFailed
 * with a message only, so callers cannot tell a server rejection from a network error by code.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;

import okhttp3.Request;

public class UserPresenterImpl extends BasePresenter implements UserPresenter {
    UserPresenter.View view;
    public UserPresenterImpl(View view){
        this.view = view;
    }
    @Override
    protected void onRequestSuccess(String response) {
        UserBean bl = new Gson().fromJson(response,UserBean.class);
        view.onFindUserSuccess(bl.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindUserFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindUserFailed("网络错误");
    }

    @Override
    public void findUser(){
        build(new Request.Builder().url("http://api.shop.example/api/app/haibe/user/"+getUserId()).get());
    }


    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
