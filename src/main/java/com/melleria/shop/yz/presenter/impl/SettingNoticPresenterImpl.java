/*
 * Changes one notification setting by POSTing the param as JSON with the inherited user id filled
 * in. On failure the presenter tells the view which switch the failed request concerned.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.model.SettingNoticParam;
import com.melleria.shop.yz.presenter.SettingNoticPresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class SettingNoticPresenterImpl extends BasePresenter implements SettingNoticPresenter {

    View view;
    public SettingNoticPresenterImpl(View view) {
        this.view = view;
    }

    /**
     * Holds the type from the latest changeNotic call; a newer call overwrites it before an older
     * response arrives.
     */
    int switchId;

    @Override
    protected void onRequestSuccess(String json) {
        view.onChangeSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onChangFalied(message,switchId);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onChangFalied("网络错误",switchId);
    }

    @Override
    protected void onRequestAfter(int code) {
    }

    @Override
    public void changeNotic(SettingNoticParam param) {
        switchId = param.getType();
        // The id is always replaced with the inherited user id, whatever the caller set.
        param.setId(getUserId());
        String json = toJson(param);
        build(new Request.Builder().url("http://shop.example/api/app/user/notice")
                .post(RequestBody.create(getMediaType(),json)));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
