/*
 * Requests a unified payment order and passes the reply to the view. toPay serialises the map to
 * JSON, logs it at error level through LogUtil and posts it through build. onRequestSuccess turns
 * the reply into a WxPayBean, while failures and exceptions go to onWxPayFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.WxPayBean;
import com.melleria.shop.yz.presenter.WxPayPresenter;
import com.melleria.shop.yz.util.LogUtil;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class WxPayPresenterImpl extends BasePresenter implements WxPayPresenter {
    View view;

    public WxPayPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String response) {
        // Unlike the other presenters here, this one parses the whole response straight into
        // WxPayBean instead of going through the BaseResult envelope, so the bean's fields must
        // match the top level of the JSON.
        WxPayBean bean= new Gson().fromJson(response,WxPayBean.class);
        view.onWxPaySuccess(bean);
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onWxPayFailed(message);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onWxPayFailed("网络错误");
    }

    @Override
    public void toPay(Map<String, Object> param) {
        String json=toJson(param);
        LogUtil.e(json);
        build(new Request.Builder().url("http://shop-api.example/api/app/order/pay/unifiedorder").post(RequestBody.create(getMediaType(),json)));
    }

    @Override
    protected boolean addToken() {
        return true;
    }

}
