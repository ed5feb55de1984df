/*
 * Fetches new-arrival commodities with the page size fixed at 6 in the query. Only the content
 * list is unwrapped from the NewSend data and passed to the view.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.NewSend;
import com.melleria.shop.yz.presenter.NewSendPresenter;

import okhttp3.Request;

public class NewSendPresenterImpl extends BasePresenter implements NewSendPresenter {

    View view;

    public NewSendPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult result = BaseResult.fromJson(json, NewSend.class);
        // getData is cast to NewSend and then unwrapped, so a response without data throws from
        // this hook instead of reaching the failure callback.
        view.onFindNewSendSuccess(((NewSend)result.getData()).getContent());
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onFindNewSendFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindNewSendFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    public void find() {
        build(new Request.Builder().get().url("http://shop.example/api/app/commodity/newsend?size=6"));
    }

    @Override
    protected boolean addToken() {
        return false;
    }
}
