/*
 * Fetches shipping tracking for an order with a GET request that carries the order number in the
 * path. It hands the parsed Express data, or an error text, to the view.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.Express;
import com.melleria.shop.yz.presenter.ExpressPresenter;

import okhttp3.Request;

public class ExpressPresenterImpl extends BasePresenter implements ExpressPresenter {

    View view;

    public ExpressPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<Express> result=BaseResult.fromJson(json, Express.class);
        // Parsed with Express as the data class, so the view gets a typed object.
        view.findOrderExpressSuccess(result.getData());
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.findOrderExpressFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.findOrderExpressFailed("网络错误");
    }

    @Override
    public void findMyOrderExpress(String orderNumber) {
        // The order number is appended unchanged as the last path segment.
        build(new Request.Builder().get().url("http://shop-api.example/api/app/order/express/"+orderNumber));
    }
}
