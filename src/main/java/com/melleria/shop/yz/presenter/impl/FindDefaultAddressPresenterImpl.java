/*
 * Loads the logged-in user's default receiver address and reports it to the view.
 * findDefaultAddress puts getUserId into the URL path and hands the GET builder to build.
 * onRequestSuccess unwraps a UserAddress from BaseResult. Both a failure code and an exception go
 * to onFindDefaultFailed, the exception with a fixed message instead of its own text.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.UserAddress;
import com.melleria.shop.yz.presenter.FindDefaultAddressPresenter;

import okhttp3.Request;

public class FindDefaultAddressPresenterImpl extends BasePresenter implements FindDefaultAddressPresenter {
    View view;
    public FindDefaultAddressPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<UserAddress> baseResult = BaseResult.fromJson(json, UserAddress.class);
        view.onFindDefaultAddress(baseResult.getData());
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onFindDefaultFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindDefaultFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        // Returns true, so the base class is told this user-specific request needs the token.
        return true;
    }

    @Override
    public void findDefaultAddress() {
        // The user id is concatenated as the last path segment, so user 12 gives a path ending in
        // /receiverAddress/12.
        String url = "http://store.example/api/app/receiverAddress/" + getUserId();
        Request.Builder builder = new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }

}
