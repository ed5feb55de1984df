/*
 * Loads the user's cart with a GET request keyed by user id and passes the parsed Cart back
 * together with the flag given to findCart. The flag is kept in a field between the call and the
 * success hook.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.Cart;
import com.melleria.shop.yz.presenter.FindCartPresenter;

import okhttp3.Request;

public class FindCartPresenterImpl extends BasePresenter implements FindCartPresenter {
    View view;
    boolean isChange;

    public FindCartPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        Gson gson=new Gson();
        // The whole response is mapped onto Cart directly, not wrapped in BaseResult as in most
        // presenters here.
        Cart cart = gson.fromJson(json,Cart.class);
        view.onFindCartSuccess(cart,isChange);
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onFindCartFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindCartFailed("网络错误");
    }

    @Override
    public void findCart(boolean isChane) {
        this.isChange=isChane;
        build(new Request.Builder().get().url("http://shop-api.example/api/app/cart/app?userId="+getUserId()));
    }
}
