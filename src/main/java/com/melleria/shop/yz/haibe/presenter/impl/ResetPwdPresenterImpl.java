/*
 * Handles two password flows that share one set of callbacks. forgetPwd posts the account,
 * verification code and new password to resetPwd. modifyPwd posts the old and new passwords to
 * setPwd. The private request helper chooses headers by comparing the URL, so only the setPwd call
 * carries an Authorization header. Both flows report through onForgetSuccess and onForgetFailed,
 * so the view cannot tell them apart by the callback alone.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.ResetPwdPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ResetPwdPresenterImpl extends BasePresenter implements ResetPwdPresenter {

    public ResetPwdPresenterImpl(View view) {
        this.view = view;
    }

    View view;

    @Override
    public void forgetPwd(String account, String newPwd, String verifyCode) {

        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("validationCode", verifyCode);
        map.put("password", newPwd);

        // Gson turns the three-entry map into a flat JSON object, with the key order following the
        // HashMap.
        String json = new Gson().toJson(map);
        request("https://pay-api.example/api/app/haibe/user/resetPwd", json);
    }

    @Override
    public void modifyPwd(String account, String oldPwd, String newPwd) {

        Map<String, String> map = new HashMap<>();
        map.put("newPwd", newPwd);
        map.put("oldPwd", oldPwd);
        // For example, old password a and new password b serialize to an object with newPwd b and
        // oldPwd a.
        String json = new Gson().toJson(map);


        request("https://pay-api.example/api/app/haibe/user/setPwd", json);
    }

    private void request(String url, String json) {

        // The helper posts every body with the same media type from getMediaType.
        MediaType mediaType = getMediaType();
        // Only the password change needs the login token
        if ("https://pay-api.example/api/app/haibe/user/setPwd".equals(url)) {
            build(new Request.Builder()
                    .addHeader("Authorization", getToken())
                    .url(url)
                    .post(RequestBody.create(mediaType, json)));
        } else {
            // Any URL other than setPwd lands here and is always posted to resetPwd, which is the
            // URL forgetPwd passes.
            build(new Request.Builder()
                    .url("https://pay-api.example/api/app/haibe/user/resetPwd")
                    .post(RequestBody.create(mediaType, json)));
        }

    }

    @Override
    protected void onRequestSuccess(String result) {

        view.onForgetSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {

        view.onForgetFailed(msg);

    }

    @Override
    protected void onRequestError(Exception e) {

        view.onForgetFailed("网络错误");

    }

    @Override
    protected boolean addToken() {
        // The setPwd branch of request adds its own Authorization header, and resetPwd is sent
        // without one.
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
