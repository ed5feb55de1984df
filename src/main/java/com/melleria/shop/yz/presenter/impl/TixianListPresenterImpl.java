/*
 * Loads pages of withdrawal records. isNext is stored in the inherited field before the GET, and
 * the success hook returns it to the view with the parsed TixianBean.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.TixianBean;
import com.melleria.shop.yz.presenter.TixianListPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class TixianListPresenterImpl extends BasePresenter implements TixianListPresenter {

    View view;
    public TixianListPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult result = BaseResult.fromJson(json, TixianBean.class);
        // isNext is read at response time, so it reflects the latest findList call.
        view.onFindSuccess((TixianBean) result.getData(), isNext);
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
    public void findList(int page, boolean isNext) {
        this.isNext = isNext;
        Map<String, String > map = new HashMap<>();
        map.put("page",""+page);
        // Sorting is fixed to newest first, so the query carries page and sort=createDate,desc,
        // joined by getJoinUrl.
        map.put("sort","createDate,desc");
        build(new Request.Builder().get().url(getJoinUrl("http://shop.example/api/app/agent/withdrawalList",map)));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
