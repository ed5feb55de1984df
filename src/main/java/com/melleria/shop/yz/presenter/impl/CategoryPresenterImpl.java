/*
 * Loads the whole category tree with one GET that takes no parameters and sends no token. The body
 * is parsed into Category for onCategorySuccess, while server failures and exceptions reach
 * onCategoryFailed with a message.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.Category;
import com.melleria.shop.yz.presenter.CategoryPresenter;

import okhttp3.Request;

public class CategoryPresenterImpl extends BasePresenter implements CategoryPresenter {
    View view;

    public CategoryPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        Category category = new Gson().fromJson(body, Category.class);
        view.onCategorySuccess(category);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onCategoryFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onCategoryFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    public void findCategory() {
        // The path always ends in -1, and findCategory takes no arguments, so every call requests
        // the same URL.
        build(new Request.Builder().get().url("http://api.store.example/api/app/commodity/categroy/tree/-1"));
    }
}
