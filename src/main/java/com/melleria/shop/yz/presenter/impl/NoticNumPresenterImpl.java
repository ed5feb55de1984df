/*
 * Requests notice counts from the mine endpoint with addToken returning true. It hands either the
 * NoticeNum data or an error message to the view.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.NoticeNum;
import com.melleria.shop.yz.presenter.NoticNumPresenter;

import okhttp3.Request;

public class NoticNumPresenterImpl extends BasePresenter implements NoticNumPresenter {

    View view;

    public NoticNumPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        // The envelope's data is parsed as NoticeNum and cast, so the view receives whatever the
        // server put in data, including null.
        BaseResult result = BaseResult.fromJson(json, NoticeNum.class);
        view.findNoticNumSuccess((NoticeNum) result.getData());
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.findNoticNumFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.findNoticNumFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {
    }

    @Override
    public void findNoticNum() {
        build(new Request.Builder().get().url("http://shop.example/api/app/mine/"));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
