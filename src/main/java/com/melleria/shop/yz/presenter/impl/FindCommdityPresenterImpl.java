/*
 * Fetches one commodity by its numeric id and passes the result to the view. findByCommdityById
 * builds a GET request and hands it to build. onRequestSuccess unwraps the BaseResult data as a
 * Commodity, and both a failure code and an exception end in onFindFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.presenter.FindCommdityPresenter;

import okhttp3.Request;

public class FindCommdityPresenterImpl extends BasePresenter implements FindCommdityPresenter {
    View view;
    public FindCommdityPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<Commodity> baseResult = BaseResult.fromJson(json,Commodity.class);
        view.onFindSuccess(baseResult.getData());
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onFindFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        // Returns false, so this lookup is flagged to the base class as not needing the token.
        return false;
    }

    @Override
    public void findByCommdityById(Integer id) {
        Request.Builder builder = new Request.Builder()
                .get()
                .url("http://store.example/api/app/commodity/"+id);
        build(builder);
    }
}
