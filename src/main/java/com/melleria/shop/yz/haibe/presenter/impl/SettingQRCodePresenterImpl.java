/*
 * Saves a payment QR-code URL for a pay type. settingQRCode posts url, userId, pwd and payType as
 * JSON through build(). The overrides report success, or a message plus a code to settingFailed,
 * with -1 standing for transport errors.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.SettingQRCodePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SettingQRCodePresenterImpl extends BasePresenter implements SettingQRCodePresenter {

    View view;

    public SettingQRCodePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {

        // -1 keeps transport errors apart from any code passed in by onRequestFlied.
        view.settingFailed("网络错误",-1);

    }

    @Override
    protected void onRequestFlied(int code, String msg) {

        view.settingFailed(msg,code);

    }

    @Override
    protected void onRequestSuccess(String result) {

        view.settingSuccess();
    }

    @Override
    public void settingQRCode(String payType, String url, String pwd) {
        new FormBody.Builder();

        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        // Appending an empty string turns the user id into text, because this map holds only
        // String values.
        map.put("userId", getUserId()+"");
        map.put("pwd",pwd);
        map.put("payType",payType);


        build(new Request.Builder()
                .url("https://pay-api.example/api/app/haibe/star/trade/setPayUrl")
                .post(RequestBody.create(getMediaType(),toJson(map))));
    }
}
