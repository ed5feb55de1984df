/*
 * Changes an order's state with one of two POSTs: cancelOrder calls the delete endpoint and
 * receipt calls confirm-receipt. Both put the order id in the path and send an empty body. They
 * share the same success and failure callbacks, so a callback alone does not show which action
 * finished.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.OrderChangePresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class OrderChangePresenterImpl extends BasePresenter implements OrderChangePresenter {

    View view;

    public OrderChangePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        view.onChangeOrderSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onChangeOrderFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onChangeOrderFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {
    }

    @Override
    public void cancelOrder(String orderId) {
        // An empty body is still built because OkHttp's post() requires a non-null request body.
        build(new Request.Builder().url("http://shop.example/api/app/order/delete/" + orderId)
                .post(RequestBody.create(getMediaType(),"")));
    }

    @Override
    public void receipt(String orderId) {
        build(new Request.Builder().url("http://shop.example/api/app/order/" + orderId + "/confirm-receipt")
                .post(RequestBody.create(getMediaType(),"")));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
