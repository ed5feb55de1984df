/*
 * Fetches a list of articles for a given type and passes their content to the view. onFind builds
 * a GET URL and hands it to the inherited build, and the reply comes back through the onRequest
 * overrides. On success the body is parsed with Gson into ArticleBean; a failure or an exception
 * becomes an onFindArticFailede message.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.ArticleBean;
import com.melleria.shop.yz.haibe.presenter.ArticlePresenter;

import okhttp3.Request;

public class ArticlePresenterImpl extends BasePresenter implements ArticlePresenter {
    View view;

    public ArticlePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void onFind(String type, int articleType) {
        // The articleType argument is sent as the size query parameter, not as a type, so for
        // "news" and 10 the query ends "?type=news&size=10".
        String url = "http://api.backend.example/api/app/haibe/article/list?type=" + type + "&size=" + articleType;
        build(new Request.Builder().url(url));
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String t) {
        ArticleBean bean = new Gson().fromJson(t, ArticleBean.class);
        view.onFindArticSuccess(bean.getData().getContent());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindArticFailede(msg);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        // Exceptions are reported with the fixed text 网络错误, not with the exception's own message.
        view.onFindArticFailede("网络错误");
    }
}
