/*
 * Loads the list of online topics for its view with a GET whose query string comes from the
 * parameter map. Both findTopic overloads store in the inherited isNext flag whether this page
 * continues an earlier one. onRequestSuccess reads that flag back when it passes the parsed
 * TopicBean on, so the view receives the flag set by the most recent findTopic call.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.TopicBean;
import com.melleria.shop.yz.presenter.TopicPresenter;

import java.util.Map;

import okhttp3.Request;

public class TopicPresenterImpl extends BasePresenter implements TopicPresenter {
    View view;

    public TopicPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String response) {
        BaseResult<TopicBean> result=BaseResult.fromJson(response,TopicBean.class);
        view.onFindTopicSuccess(result.getData(),isNext);
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onFindTopicFailed(message);
    }

    @Override
    public void findTopic(Map<String, String> param) {
        // The one-argument form always marks the request as a first page.
        isNext=false;
        build(new Request.Builder().get().url(getJoinUrl("http://shop-api.example/api/app/topic/listTopicOnLine",param)));
    }

    @Override
    public void findTopic(Map<String, String> param, boolean next) {
        isNext=next;
        build(new Request.Builder().get().url(getJoinUrl("http://shop-api.example/api/app/topic/listTopicOnLine",param)));
    }

    /**
     * 在请求之后，进行的处理
     * @param code 状态码
     */
    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindTopicFailed("网络错误");
    }

    @Override
    protected boolean addToken() {
        // Returns false, the only presenter among these that does.
        return false;
    }
}
