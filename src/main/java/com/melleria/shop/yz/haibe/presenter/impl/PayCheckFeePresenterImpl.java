/*
 * Pays a fee with the transaction password. payStar sends a JSON body of type realNameAuth plus
 * the password through the inherited build. The outcome is reported as onPaySuccess, or as
 * onPayFailed with the server message or a network-error text.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.PayCheckFeePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PayCheckFeePresenterImpl extends BasePresenter implements PayCheckFeePresenter {
    View view;
    public PayCheckFeePresenterImpl(View view){
        this.view=view;
    }
    @Override
    public void payStar(String transactionPwd) {
        new FormBody.Builder()
                .add("type","realNameAuth")
                .add("transactionPwd",transactionPwd)
                .build();
        // The sent JSON comes from this map: type is fixed to realNameAuth and transactionPwd is
        // as passed in, serialised by the inherited toJson.
        Map<String,String> map=new HashMap<>();
        map.put("type","realNameAuth");
        map.put("transactionPwd",transactionPwd);
        build(new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/star/trade/payForSys")
                .post(RequestBody.create(getMediaType(), toJson(map)))
                );
    }

    @Override
    protected void onRequestSuccess(String body) {
        // Success carries no data to the view; the response body is not read here.
        view.onPaySuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        // The failure code is dropped and only the message reaches the view.
        view.onPayFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onPayFailed("网络错误");
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
