/*
 * Logs the user in, by password or by SMS code, and passes the returned user to the view. Both
 * login methods serialise their parameter with toJson, post it to their own endpoint and hand it
 * to build. The shared onRequestSuccess unwraps a UserBean whichever path was taken, and failure
 * codes and exceptions both go to onFalied. addToken returns false, so neither call asks for the
 * token.
 */
package com.melleria.shop.yz.presenter.impl;

import android.util.Log;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.model.LoginBySmsParam;
import com.melleria.shop.yz.model.LoginParam;
import com.melleria.shop.yz.presenter.LoginPresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class LoginPresenterImpl extends BasePresenter implements LoginPresenter {
    View view;

    public LoginPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void loginByPwd(LoginParam loginParam) {
        String json = toJson(loginParam);
        Request.Builder builder = new Request.Builder()
                .url("http://store.example/api/app/user/login")
                .post(RequestBody.create(getMediaType(), json));
        build(builder);
    }

    @Override
    public void loginBySmsParam(LoginBySmsParam loginBySmsParam) {
        String json = toJson(loginBySmsParam);
        // Written at error level under the inherited TAG. Only the SMS path writes this line.
        Log.e(TAG,"sms loginBySmsParam");
        Request.Builder builder = new Request.Builder()
                .url("http://store.example/api/app/user/smsLogin")
                .post(RequestBody.create(getMediaType(), json));
        build(builder);
    }

    @Override
    protected void onRequestSuccess(String json) {
        // The same handler serves both login kinds, so the view cannot tell from this call which
        // one succeeded.
        BaseResult<UserBean> baseResult = BaseResult.fromJson(json, UserBean.class);
        view.onSuccess(baseResult.getData());
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onFalied(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFalied("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return false;
    }
}
