/*
 * Asks whether the user has a given product in favourites and reports a boolean to the view. The
 * request is a POST with an empty body and the ids in the query string, and the reply's data field
 * is read as a boolean.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.FindCollectionStausPresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FindCollectionStausPresenterImpl extends BasePresenter implements FindCollectionStausPresenter {

    View view;

    public FindCollectionStausPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getBoolean throws JSONException when the text is not JSON, or when data is missing
            // or not a boolean; the catch then reports false.
            view.onFindCollectionStatus(jsonObject.getBoolean("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            view.onFindCollectionStatus(false);
        }
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        // Server failures and exceptions go to onFailed, not to the status method.
        view.onFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFailed("网络错误");
    }

    @Override
    public void findCollectionStatus(int commodityId) {
        String url = "http://shop-api.example/api/app/collection/judge/?userId=" + getUserId() + "&commodityId=" + commodityId;
        log(url);
        build(new Request.Builder().url(url).post(RequestBody.create(getMediaType(), "")));
    }
}
