/*
 * Loads one page of invite history. findHistory posts page and size as form fields through the
 * inherited build, and the success body is parsed whole into an InviteHistory for the View. Server
 * failures and exceptions both end in onFindInviteHistoryFailed.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.InviteHistory;
import com.melleria.shop.yz.haibe.presenter.InviteHistoryPresenter;

import okhttp3.FormBody;
import okhttp3.Request;

public class InviteHistoryPresenterImpl extends BasePresenter implements InviteHistoryPresenter {
    View view;
    public InviteHistoryPresenterImpl(View view){
        this.view=view;
    }
    @Override
    public void findHistory(int page,int size) {
        FormBody.Builder builder=new FormBody.Builder();
        // Numbers are sent as decimal strings; for example, page 2 and size 20 become
        // page=2&size=20 in the form-encoded body.
        builder.add("page",""+page);
        builder.add("size",""+size);
        build(new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/user/inviteReward")
                .post(builder.build()));
    }

    @Override
    protected void onRequestSuccess(String body) {
        // Unlike the invite-code presenter, the whole parsed object goes to the view, not just its
        // data field.
        view.onFindInviteHistorySuccess(new Gson().fromJson(body,InviteHistory.class));
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onFindInviteHistoryFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindInviteHistoryFailed("网络错误");
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
