/*
 * Registers a user by POSTing the RegisterParam as JSON through the method named login. When
 * enabled it shows a progress indicator before sending. onRequestAfter hides it, and the other
 * hooks report success or a message to the view.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.RegisterBean;
import com.melleria.shop.yz.model.RegisterParam;
import com.melleria.shop.yz.presenter.RegisterPresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class RegisterPresenterImpl extends BasePresenter<BaseResult<RegisterBean>> implements RegisterPresenter {

    /**
     * Set once in the constructor; when it is false, showProgress is never called, though
     * hideProgress still runs in onRequestAfter.
     */
    private boolean mShowProgress;
    private View mView;

    public RegisterPresenterImpl(View registerView, boolean showProgress) {
        mShowProgress = showProgress;
        mView = registerView;
    }

    @Override
    public void login(RegisterParam params) {
        if(mShowProgress) {
            mView.showProgress();
        }
        String json = toJson(params);
        // Only a fixed label is logged, not the serialised params.
        log("注册");
        build(new Request.Builder().url("http://shop.example/api/app/user/register")
                .post(RequestBody.create(getMediaType(), json)));
    }


    @Override
    protected void onRequestSuccess(String json) {
        mView.onSuccess();
    }

    @Override
    protected void onRequestError(Exception e) {
        mView.onFailed("网络错误");
        // The user sees the generic text, and the exception detail goes only to the stack trace.
        e.printStackTrace();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        mView.onFailed(message);
    }

    @Override
    protected void onRequestAfter(int code) {
        mView.hideProgress();
    }

    @Override
    protected boolean addToken() {
        return false;
    }
}
