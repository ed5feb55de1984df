/*
 * Fetches a user's address list with a GET whose path ends in the given userId. The whole body is
 * parsed with Gson into AddressBean, and its data goes to onFindAddressSuccess. Server failures
 * forward their message, and exceptions map to a fixed message.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.AddressBean;
import com.melleria.shop.yz.presenter.AddressPresenter;

import okhttp3.Request;

public class AddressPresenterImpl extends BasePresenter implements AddressPresenter {
    View view;

    public AddressPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {

        AddressBean address = new Gson().fromJson(body, AddressBean.class);
        view.onFindAddressSuccess(address.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindAddressFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindAddressFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    public void findAddress(Integer userId) {
        // The Integer is concatenated directly, so a null userId gives a path ending in "null".
        build(new Request.Builder().get().url("http://api.store.example/api/app/receiverAddress/listAddress/"+userId));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
