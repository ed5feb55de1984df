/*
 * Loads pages of agent records with a GET to pageList. findList stores isNext in the inherited
 * field before building the request, and the success hook reports it to the view with the parsed
 * AgentBean.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.AgentBean;
import com.melleria.shop.yz.presenter.OAgentPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class OAgentPresenterImpl extends BasePresenter implements OAgentPresenter {

    View view;

    public OAgentPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult result = BaseResult.fromJson(json, AgentBean.class);
        // isNext is read when the response arrives, so it reflects the most recent findList call.
        view.onFindSuccess((AgentBean) result.getData(),isNext);
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onFindFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {
    }

    @Override
    public void findList(int page, int pageSize, boolean isNext) {
        this.isNext = isNext;
        Map<String, String > map = new HashMap<>();
        // The query is fixed at type=1. For example, page 2 yields type=1 and page=2, joined onto
        // the URL by getJoinUrl.
        map.put("type","1");
        map.put("page",""+page);
        build(new Request.Builder().get().url(getJoinUrl("http://shop.example/api/app/agent/pageList",map)));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
