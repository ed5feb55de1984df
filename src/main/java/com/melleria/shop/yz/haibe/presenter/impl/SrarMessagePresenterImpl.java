/*
 * Loads one page of the user's messages, newest first, and passes the page's data to the view.
 * findMessage stores isNext in a field before the request so the callbacks can hand the same flag
 * back to the view. A new call overwrites the flag, so it always belongs to the latest
 * findMessage.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.MsgBean;
import com.melleria.shop.yz.haibe.presenter.SrarMessagePresenter;

import okhttp3.Request;

public class SrarMessagePresenterImpl extends BasePresenter implements SrarMessagePresenter {

    View view;
    /**
     * Flag from the latest findMessage call, returned unchanged with every view callback.
     */
    boolean isNext;

    public SrarMessagePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindFailed("网络错误",-1,isNext);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindFailed(msg,code,isNext);
    }

    @Override
    protected void onRequestSuccess(String result) {

        MsgBean bean = new Gson().fromJson(result,MsgBean.class);
        // Only getData() of the parsed MsgBean reaches the view, together with the stored flag.
        view.onFindSuccess(bean.getData(),isNext);

    }

    @Override
    public void findMessage(int page, int size, boolean isNext) {

        this.isNext = isNext;
        // For example, page 2 and size 10 give a URL ending in
        // userId=<id>&page=2&size=10&sort=createDate,desc.
        build(new Request.Builder()
                .url("https://pay-api.example/api/app/haibe/message/user/list?userId=" + getUserId() + "&page=" + page + "&size=" + size+"&sort=createDate,desc")
                .addHeader("Authorization",getToken())
                .get());
    }
}
