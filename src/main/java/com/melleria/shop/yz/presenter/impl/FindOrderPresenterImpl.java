/*
 * Fetches one order by its order number and reports it to the view. findOrderByOrderNo puts the
 * number into the URL path and passes the GET builder to build. onRequestSuccess unwraps an
 * OrderBean from BaseResult, while failure codes and exceptions both go to findOrderFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.OrderBean;
import com.melleria.shop.yz.presenter.FindOrderPresenter;

import okhttp3.Request;

public class FindOrderPresenterImpl extends BasePresenter implements FindOrderPresenter {
    View view;
    public FindOrderPresenterImpl(View view) {
        this.view = view;
    }
    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<OrderBean> baseResult = BaseResult.fromJson(json,OrderBean.class);
        view.findOrderSuccess(baseResult.getData());
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.findOrderFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.findOrderFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {
    }

    @Override
    public void findOrderByOrderNo(String orderNo) {
        // The order number is concatenated as the last path segment, so A100 gives a path ending
        // in /order/A100.
        String url = "http://store.example/api/app/order/" +orderNo;
        Request.Builder builder = new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }

    @Override
    protected boolean addToken() {
        return true;
    }

}
