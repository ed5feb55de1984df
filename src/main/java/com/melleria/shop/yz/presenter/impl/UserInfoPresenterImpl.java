/*
 * Loads a user profile and hands the UserBean unwrapped from the BaseResult envelope to the view.
 * Both overloads issue the same GET and share the success and failure callbacks, so the view
 * cannot tell which call answered.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.presenter.UserInfoPresenter;

import okhttp3.Request;

public class UserInfoPresenterImpl extends BasePresenter implements UserInfoPresenter {
    View view;

    public UserInfoPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String response) {
        BaseResult<UserBean> result= BaseResult.fromJson(response,UserBean.class);
        view.onFindByUserIdSuccess(result.getData());
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onFindByUserIdFailed(message);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindByUserIdFailed("网络错误");
    }

    @Override
    public void findByUserId() {
        // This form takes the id from the inherited getUserId instead of from the caller.
        build(new Request.Builder().get().url("http://shop-api.example/api/app/user/"+getUserId()));
    }

    @Override
    public void findByUserId(Integer userId) {
        // A null userId is concatenated as the text null, giving a path that ends in user/null.
        build(new Request.Builder().get().url("http://shop-api.example/api/app/user/"+userId));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
