/*
 * Fetches one topic by id and passes it to the view. findTopic sends a GET for the id through
 * build without the token. onRequestSuccess unwraps a Topic from BaseResult, and both failure
 * codes and exceptions end in onFindTopicFalied.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.Topic;
import com.melleria.shop.yz.presenter.FindTopicPresenter;

import okhttp3.Request;

public class FindTopicPresenterImpl extends BasePresenter implements FindTopicPresenter {
    View view;
    public FindTopicPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<Topic> baseResult = BaseResult.fromJson(json,Topic.class);
        view.onFindTopicSuccess(baseResult.getData());
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onFindTopicFalied(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindTopicFalied("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {
    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    public void findTopic(int id) {
        // The int id forms the final path segment, so 5 gives a path ending in /topic/5.
        Request.Builder builder=new Request.Builder().get().url("http://store.example/api/app/topic/"+id);
        build(builder);
    }
}
