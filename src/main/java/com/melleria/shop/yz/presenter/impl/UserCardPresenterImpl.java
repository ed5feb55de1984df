/*
 * Fetches one card by its numeric id with a GET and unwraps the data field of the BaseResult
 * envelope into a UserCard for the view. Server failures pass their message on, and exceptions
 * become a fixed network-error text.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.UserCard;
import com.melleria.shop.yz.presenter.UserCardPresenter;

import okhttp3.Request;

public class UserCardPresenterImpl extends BasePresenter implements UserCardPresenter {
    View view;

    public UserCardPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String response) {
        BaseResult<UserCard> result=BaseResult.fromJson(response,UserCard.class);
        view.onFindUserCardSuccess(result.getData());
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onFindUserCardFailed(message);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindUserCardFailed("网络错误");
    }

    @Override
    public void findUserCard(int id) {
        // The id is appended straight to the path, so findUserCard(5) requests card/5 with no
        // query string.
        build(new Request.Builder().get().url("http://shop-api.example/api/app/card/"+id));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
