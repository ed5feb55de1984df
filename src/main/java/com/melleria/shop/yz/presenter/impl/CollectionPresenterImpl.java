/*
 * Toggles a product's favourite state, or moves cart items into favourites, by POSTing empty
 * bodies whose parameters travel in the query string. Both requests share the same result hooks,
 * so the view only learns that one of them succeeded or failed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.CollectionPresenter;

import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

public class CollectionPresenterImpl extends BasePresenter implements CollectionPresenter {
    View view;

    public CollectionPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        view.onSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        // Failure text from the server is prefixed with cc; the network-error path has no prefix.
        view.onFailed("cc" + error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFailed("网络错误");
    }

    @Override
    public void addOrCancel(int commodityId) {
        String url = "http://shop-api.example/api/app/collection/addAndCancel" + "?userId=" + getUserId() + "&commodityId=" + commodityId;
        build(new Request.Builder().url(url).post(RequestBody.create(getMediaType(), "")));
    }

    @Override
    public void addFromCart(List<Integer> Ids) {
        // If toJson renders the list as [4,9], removing the brackets gives cartIds=4,9.
        String url = "http://shop-api.example/api/app/collection/batchAddCollFromCart?cartIds="+toJson(Ids).replace("[","").replace("]","");
        log("url:"+url);
        build(new Request.Builder().url(url)
                .post(RequestBody.create(getMediaType(), "")));
    }
}
