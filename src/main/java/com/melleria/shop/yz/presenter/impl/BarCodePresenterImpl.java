/*
 * Requests bar data for an id with a GET and unwraps the response through BaseResult.fromJson,
 * with JBarBean as the payload type, handing getData() to the View. Server failures pass their
 * message along, and exceptions become a fixed message. Nothing is done after the request
 * finishes.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.JBarBean;
import com.melleria.shop.yz.presenter.BarCodePresenter;

import okhttp3.Request;

public class BarCodePresenterImpl extends BasePresenter implements BarCodePresenter {
    View view;

    public BarCodePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        BaseResult<JBarBean> result = BaseResult.fromJson(body, JBarBean.class);
        view.onBringBarCodeSuccess(result.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onBringBarCodeFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onBringBarCodeFailed("网络错误");
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void getBarCode(int id) {
        // The int id is appended as the last path segment; for example, id 5 requests
        // .../clear/bar/5.
        build(new Request.Builder().get().url("http://api.store.example/api/app/clear/bar/"+id));
    }
}
