/*
 * Loads a paged trade report and passes its data to a view. onFindReport sends a GET with page,
 * size and sort query parameters through the inherited build. Only getData() from the parsed
 * TradeReportBean reaches onSuccess, and failures go to onFailed with the server code, or -1 for a
 * transport error.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.TradeReportBean;
import com.melleria.shop.yz.haibe.presenter.TradeReportPresenter;

import okhttp3.Request;

public class TradeReportPresenterImpl extends BasePresenter implements TradeReportPresenter {

    TradeReportPresenter.View view;
    public TradeReportPresenterImpl(TradeReportPresenter.View view){
        this.view = view;
    }
    @Override
    protected void onRequestSuccess(String response) {
        TradeReportBean bl = new Gson().fromJson(response,TradeReportBean.class);
        view.onSuccess(bl.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFailed(msg,code);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFailed("网络错误",-1);
    }

    @Override
    public void onFindReport(int page, int size, String sort) {
        // Values are joined as given, without encoding. For page 0, size 20 and sort
        // "createDate,desc" the query becomes ?page=0&size=20&sort=createDate,desc.
        build(new Request.Builder().url("http://api.shop.example/api/app/haibe/star/trade/startTradeReport?page="+page+"&size="+size+"&sort="+sort).get());
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
