/*
 * Fetches one star trade order by id and gives the parsed result to a view. findOrder sends a GET
 * through the inherited build with the id appended to the path. Failures pass a message and code
 * to onFindFailed, with -1 for a transport error.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.StarOrderBean;
import com.melleria.shop.yz.haibe.presenter.TradeFindOrderPresenter;

import okhttp3.Request;

public class TradeFindOrderPresenterImpl extends BasePresenter implements TradeFindOrderPresenter {

    View view;
    public TradeFindOrderPresenterImpl(View view){
        this.view = view;
    }
    @Override
    protected void onRequestSuccess(String response) {
        // The whole StarOrderBean goes to the view, not just a data field, so the view reads the
        // server's code and payload itself.
        StarOrderBean bl = new Gson().fromJson(response,StarOrderBean.class);
        view.onFindSuccess(bl);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindFailed(msg,code);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindFailed("网络错误",-1);
    }

    @Override
    public void findOrder(String orderId) {
        build(new Request.Builder().url("http://api.shop.example/api/app/haibe/star/trade/"+orderId).get());
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
