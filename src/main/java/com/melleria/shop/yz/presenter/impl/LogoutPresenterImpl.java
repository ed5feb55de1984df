/*
 * Tells the server to log out the stored access token and ignores the outcome. userLogout reads
 * accessToken through SPUtils and places it in the URL path of a GET sent through build. All four
 * callbacks are empty, and the class holds no view.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.LogoutPresenter;
import com.melleria.shop.yz.util.SPUtils;

import okhttp3.Request;

public class LogoutPresenterImpl extends BasePresenter implements LogoutPresenter{
    @Override
    protected void onRequestSuccess(String json) {

    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {

    }

    @Override
    protected void onRequestError(Exception e) {

    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void userLogout() {
        // The string 1 is passed to SPUtils.get as the default. The result is cast to String and
        // appended as the last path segment.
        String accessToken = (String)SPUtils.get(getContext(),"accessToken","1");
        String url ="http://store.example/api/app/user/loginout/"+accessToken;
        Request.Builder builder = new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }
}
