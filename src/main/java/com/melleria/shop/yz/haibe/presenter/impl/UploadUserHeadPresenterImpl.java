/*
 * Changes the user's avatar by sending an image reference to the server and tells the view whether
 * it worked. changeHead puts the value into the userImg query parameter of a GET sent through the
 * inherited build. Success ignores the response body and calls onChangeSuccess, and failures pass
 * only a message, without the code.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.presenter.UploadUserHeadPresenter;

import okhttp3.Request;

public class UploadUserHeadPresenterImpl extends BasePresenter implements UploadUserHeadPresenter {
    View view;
    public UploadUserHeadPresenterImpl(View view){
        this.view = view;
    }
    @Override
    protected void onRequestSuccess(String response) {
        view.onChangeSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onChangeFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onChangeFailed("网络错误");
    }

    @Override
    public void changeHead(String userImg){
        build(new Request.Builder().url("http://api.shop.example/api/app/haibe/user/modifyUserImg?userImg="+userImg).get());
    }


    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
