/*
 * Fetches a page of star wallet records of one type and gives the parsed WelleBean to a view.
 * findWelle stores isNext, then builds the URL with a fixed createDate-descending sort plus the
 * page and type, and passes the builder to build. The success hook forwards the stored isNext so
 * the view can tell a next-page load from a fresh one.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.WelleBean;
import com.melleria.shop.yz.haibe.presenter.WellePresenter;

import okhttp3.Request;

public class WellePresenterImpl extends BasePresenter implements WellePresenter {

    View view;
    public WellePresenterImpl(View view){
        this.view = view;
    }
    @Override
    protected void onRequestSuccess(String response) {
        WelleBean bl = new Gson().fromJson(response,WelleBean.class);
        view.onFindWelleSuccess(bl,isNext);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        // Unlike success, the failure callbacks carry neither isNext nor a code.
        view.onFindWelleFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindWelleFailed("网络错误");
    }

    @Override
    public void findWelle(int page,String centerStarType,boolean isNext) {
        this.isNext = isNext;
        String url = "http://api.shop.example/api/app/haibe/user/myStarWalletInfo?sort=createDate,desc&page="+page+"&type="+centerStarType;
        build(new Request.Builder().url(url));
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
