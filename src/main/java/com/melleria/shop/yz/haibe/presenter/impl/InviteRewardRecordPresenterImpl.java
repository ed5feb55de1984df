/*
 * Fetches invite reward records in one request and hands the parsed data list to the View.
 * findRecord passes build a builder that sets no method or body, so paging and sorting travel only
 * in the URL query. Success parses the body with Gson into an InviteRewarBean, and failures go to
 * onFindInviteRewarFailed.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.InviteRewarBean;
import com.melleria.shop.yz.haibe.presenter.InviteRewardRecordPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;

public class InviteRewardRecordPresenterImpl extends BasePresenter implements InviteRewardRecordPresenter {
    View view;
    public InviteRewardRecordPresenterImpl(View view){
        this.view=view;
    }
    @Override
    public void findRecord() {
        Map<String,String> map=new HashMap<>();
        map.put("page","0");
        map.put("sort","rewardDate,desc");
        map.put("size","1000");
        MediaType MEDIA_TYPE_MARKDOWN=MediaType.parse("text/x-markdown; charset=utf-8");
        // The query asks for up to 1000 records sorted by createTime, newest first. Records beyond
        // the first 1000 are not fetched by this call.
        build(new Request.Builder()
                .addHeader("Authorization",getToken())
                .url("http://shop-api.example/api/app/haibe/user/inviteRewardRecord?size=1000&sort=createTime,desc")
                );
    }

    @Override
    protected void onRequestSuccess(String body) {
        InviteRewarBean bean=new Gson().fromJson(body,InviteRewarBean.class);
        // Only the data list reaches the view; the parsed code and message are not looked at here.
        view.onFindInviteRewardSuccess(bean.getData());
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onFindInviteRewarFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindInviteRewarFailed("网络错误");
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
