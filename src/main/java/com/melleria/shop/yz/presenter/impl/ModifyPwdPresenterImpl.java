/*
 * Submits a password change: modityPwd serialises the ResetPwdParam with the inherited toJson and
 * posts it through build. The hooks then either signal success or pass an error message to the
 * view. On success the response body is never parsed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.model.ResetPwdParam;
import com.melleria.shop.yz.presenter.ModifyPwdPresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ModifyPwdPresenterImpl extends BasePresenter implements ModifyPwdPresenter {

    View view;

    public ModifyPwdPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        // Reaching this hook is the only success signal, since the JSON is not read.
        view.onMiditySuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onMidityFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onMidityFailed("网络错误");
    }

    @Override
    public void modityPwd(ResetPwdParam param) {
        String json = toJson(param);
        // The body uses getMediaType() from the base class, the same media type as the other JSON
        // posts here.
        Request.Builder request = new Request.Builder()
                .url("http://shop.example/api/app/user/modityPwd")
                .post(RequestBody.create(getMediaType(),json));
        build(request);
    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {
    }
}
