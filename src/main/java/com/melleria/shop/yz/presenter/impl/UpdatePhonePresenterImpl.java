/*
 * Submits a phone-number change and tells the view whether it worked. updatePhone serialises
 * ResetPhoneParam to JSON for a POST through build. Success ignores the response body. Server
 * failures pass their message to onUpdatePhoneFailed, and exceptions reach it as a fixed
 * network-error text.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.model.ResetPhoneParam;
import com.melleria.shop.yz.presenter.UpdatePhonePresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class UpdatePhonePresenterImpl extends BasePresenter implements UpdatePhonePresenter{
    View view;

    public UpdatePhonePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String response) {
        view.onUpdatePhoneSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onUpdatePhoneFailed(message);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onUpdatePhoneFailed("网络错误");
    }

    @Override
    public void updatePhone(ResetPhoneParam param) {
        String json=toJson(param);
        build(new Request.Builder().url("http://shop-api.example/api/app/user/updatePhone").post(RequestBody.create(getMediaType(),json)));
    }

    @Override
    protected boolean addToken() {
        // Returns true, as every presenter here does except the topic one.
        return true;
    }
}
