/*
 * Changes the account's phone number. resetPhone posts the account, the new phone and a
 * verification code as JSON with an Authorization header through build(). The overrides turn the
 * outcome into onResetPhoneSuccess or onResetFailed.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.ResetPhonePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ResetPhonePresenterImpl extends BasePresenter implements ResetPhonePresenter {

    View view;

    public ResetPhonePresenterImpl(View view) {
        this.view = view;


    }

    @Override
    public void resetPhone(String account, String newPhone, String verifyCode) {

        // The map keys become the JSON field names, so verifyCode goes out under the key code
        // while the other two keep their parameter names.
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("newPhone", newPhone);
        map.put("code", verifyCode);
        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        String url = "https://pay-api.example/api/app/haibe/user/updatePhone";
        build(new Request
                .Builder()
                .url(url)
                .addHeader("Authorization", getToken())
                .post(RequestBody.create(getMediaType(), toJson(map))));
    }

    @Override
    protected void onRequestSuccess(String result) {
        view.onResetPhoneSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        // A server-reported failure passes the server's own message to the view.
        view.onResetFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        // Transport errors get a fixed message in place of a server message.
        view.onResetFailed("网络错误");

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
