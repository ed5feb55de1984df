/*
 * Posts a map of profile fields as JSON to update user information, with addToken returning true.
 * The view is told only whether the update worked.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.ModifyUserPresenter;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ModifyUserPresenterImpl extends BasePresenter implements ModifyUserPresenter {

    View view;

    public ModifyUserPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        // The response body is not inspected.
        view.onModifySuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onModifyFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onModifyFailed("网络错误");
    }

    @Override
    public void modifyUser(Map<String, Object> map) {
        // The map is serialised as given, so its keys become the JSON field names. The JSON also
        // passes through the inherited log before it is sent.
        String json = toJson(map);
        log(json);
        Request.Builder request = new Request.Builder()
                .url("http://shop.example/api/app/user/modityInformation")
                .post(RequestBody.create(getMediaType(),json));
        build(request);
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {
    }
}
