/*
 * Requests the user's invite code with an empty-body POST through the inherited build. The success
 * body is parsed with Gson into an InviteCodeBean, and only its data is passed to the View.
 * Failures reach onFindInviteCodeFailed with either the server's message or a fixed network-error
 * text.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.even.InviteCodeBean;
import com.melleria.shop.yz.haibe.presenter.InviteCodePresenter;

import okhttp3.MediaType;
import okhttp3.Request;

public class InviteCodePresenterImpl extends BasePresenter implements InviteCodePresenter {
    View view;

    public InviteCodePresenterImpl(View view){
        this.view=view;
    }

    @Override
    public void findMyInviteCode() {
        MediaType MEDIA_TYPE_MARKDOWN=MediaType.parse("text/x-markdown; charset=utf-8");
        build(new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/user/myinviteCode")
                .post(okhttp3.RequestBody.create(MEDIA_TYPE_MARKDOWN,"")));
    }

    @Override
    protected void onRequestSuccess(String body) {
        // A fresh Gson instance parses the body. Only getData is passed on; the rest of the parsed
        // bean is dropped.
        InviteCodeBean bean=new Gson().fromJson(body,InviteCodeBean.class);
        view.onFindInviteCodeSuccess(bean.getData());
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onFindInviteCodeFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindInviteCodeFailed("网络错误");
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }


}
