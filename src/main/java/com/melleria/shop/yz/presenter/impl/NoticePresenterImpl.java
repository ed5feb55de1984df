/*
 * Lists a user's notices page by page and marks notices as read. Both findUserNotice overloads add
 * the inherited user id to the caller's query map and GET the list, while readNotice posts the
 * ids. The inherited isNext and isCallBack fields are set before each build, and onRequestSuccess
 * passes isNext back with the data. Every view call is guarded against a null view.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.NoticesBean;
import com.melleria.shop.yz.presenter.NoticePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class NoticePresenterImpl extends BasePresenter implements NoticePresenter {

    View view;

    public NoticePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult result = BaseResult.fromJson(json, NoticesBean.class);
        if (view != null) {
            view.findNoticesSuccess((NoticesBean) result.getData(), isNext);
        }
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        if (view != null) {
            view.findNoticesFailed(message);
        }
    }

    @Override
    protected void onRequestError(Exception e) {
        if (view != null) {
            view.findNoticesFailed("网络错误");
        }
    }

    @Override
    protected void onRequestAfter(int code) {
    }

    @Override
    public void findUserNotice(Map<String, String> map) {
        // The one-argument overload always counts as a fresh load, so isNext is forced to false.
        this.isNext = false;
        isCallBack = true;
        if (map == null) {
            map = new HashMap<>();
        }
        // The caller's map is modified in place, so a reused map keeps the added userId. A null
        // map is replaced with a new one first.
        map.put("userId", getUserId() + "");
        build(new Request.Builder().get().url(getJoinUrl("http://shop.example/api/app/message/user/list", map)));
    }

    @Override
    public void findUserNotice(Map<String, String> map, boolean isNext) {
        isCallBack = true;
        this.isNext = isNext;
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("userId", getUserId() + "");
        build(new Request.Builder().get().url(getJoinUrl("http://shop.example/api/app/message/user/list", map)));
    }

    @Override
    public void readNotice(List<Integer> list) {
        // Both list loads set isCallBack, and only this call clears it.
        isCallBack = false;
        // The ids are written as JSON and their brackets stripped, so [3,7] becomes ids=3,7 and an
        // empty list leaves ids= with nothing after it.
        String url = "http://shop.example/api/app/message/updateStatus?ids=" + new Gson().toJson(list).replace("[","").replace("]","");
        // The POST body is empty, so the ids travel only in the URL.
        build(new Request.Builder().url(url).post(RequestBody.create(getMediaType(),"")));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
