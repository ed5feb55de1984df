/*
 * Submits a new order: the CreateOrderParam is serialized to JSON, logged and posted, and the
 * response's data is parsed as ConfigOrder and given to the view. Server failures and exceptions
 * both arrive at the view's failure method, the latter with a fixed message.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.ConfigOrder;
import com.melleria.shop.yz.model.CreateOrderParam;
import com.melleria.shop.yz.presenter.CreateOrderPresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class CreateOrderPresenterImpl extends BasePresenter implements CreateOrderPresenter {

    View view;

    public CreateOrderPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<ConfigOrder> configOrder = BaseResult.fromJson(json, ConfigOrder.class);
        view.onCreateOrderSuccess(configOrder.getData());
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onCreateOrderFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onCreateOrderFailed("网络错误");
    }

    @Override
    public void createOrder(CreateOrderParam param) {
        String json = toJson(param);
        // The exact body is logged before sending, so what was posted can be compared with the
        // server's answer.
        log(json);
        build(new Request.Builder().url("http://shop-api.example/api/app/order")
                .post(RequestBody.create(getMediaType(), json)));
    }
}
