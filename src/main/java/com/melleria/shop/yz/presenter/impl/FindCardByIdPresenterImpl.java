/*
 * Fetches one card type by numeric id with a GET request that carries no token, and gives the
 * parsed CardBean data or an error text to the view.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.CardBean;
import com.melleria.shop.yz.presenter.FindCardByIdPresenter;

import okhttp3.Request;

public class FindCardByIdPresenterImpl extends BasePresenter implements FindCardByIdPresenter {

    View view;

    public FindCardByIdPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        // false means no token is added, unlike most of the presenters alongside it.
        return false;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<CardBean> card = BaseResult.fromJson(json, CardBean.class);
        view.onFindByIdSuccess(card.getData());
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onFindByIdFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindByIdFailed("网络错误");
    }


    @Override
    public void findById(int id) {
        // The id is placed in the path, e.g. 5 gives .../card/type/5.
        build(new Request.Builder().get().url("http://shop-api.example/api/app/card/type/" + id));
    }
}
