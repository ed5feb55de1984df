/*
 * Submits a change of the transaction password. modityTPwd serialises the new password and the
 * code with the inherited toJson and posts the result, under the inherited media type, through
 * build. The View hears onModitySuccess, or onModityFailed with the server message or a
 * network-error text.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.ModityTPwdPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class ModityTPwdPresenterimpl extends BasePresenter implements ModityTPwdPresenter {
    View view;
    public ModityTPwdPresenterimpl(View view){
        this.view=view;
    }

    @Override
    public void modityTPwd(String mobile, String transactionPwd, String code) {
        Map<String,String> map=new HashMap<>();
        map.put("transactionPwd",transactionPwd);
        map.put("code",code);
        FormBody.Builder builder=new FormBody.Builder();

        builder.add("account",mobile);
        builder.add("transactionPwd",transactionPwd);
        builder.add("code",code);


        // The body is toJson of map, which holds only the two keys transactionPwd and code.
        // HashMap gives no fixed key order.
        okhttp3.Request.Builder builder1=new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/user/setmodityTPwd")
                .post(okhttp3.RequestBody.create(getMediaType(), toJson(map)));
        build(builder1);
    }

    @Override
    protected void onRequestSuccess(String body) {
        // No data from the reply is passed on; success is a bare signal to the view.
        view.onModitySuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onModityFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onModityFailed("网络错误");
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
