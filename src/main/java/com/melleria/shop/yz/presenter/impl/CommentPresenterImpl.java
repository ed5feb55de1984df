/*
 * Fetches a product's comment list page by page. Both overloads set the inherited isNext flag,
 * default a missing commodityId to -1, put that id into the path and pass the whole map to
 * getJoinUrl. The success hook hands the parsed Comment data and the flag to the view, so it can
 * tell a fresh load from a next page.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.Comment;
import com.melleria.shop.yz.presenter.CommentPresenter;

import java.util.Map;

import okhttp3.Request;

public class CommentPresenterImpl extends BasePresenter implements CommentPresenter {
    View view;

    public CommentPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<Comment> comment = BaseResult.fromJson(json, Comment.class);
        view.onCommentSuccess(comment.getData(), isNext);
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onCommentFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onCommentFailed("网络错误");
    }

    @Override
    public void findByCommodityId(Map<String, String> params) {
        this.isNext = false;
        // params must not be null here; the default is written into the caller's map, so it stays
        // there after the call.
        if (params.get("commodityId") == null) {
            params.put("commodityId", "-1");
        }
        String url = "http://shop-api.example/api/app/evaluate/" + params.get("commodityId") + "/list";
        log("url: " + url);
        build(new Request.Builder().get().url(getJoinUrl(url, params)));
    }

    @Override
    public void findByCommodityId(Map<String, String> params, boolean isNext) {
        // Only this flag differs from the one-argument overload, which always sends false.
        this.isNext = isNext;
        if (params.get("commodityId") == null) {
            params.put("commodityId", "-1");
        }
        String url = "http://shop-api.example/api/app/evaluate/" + params.get("commodityId") + "/list";
        log("url: " + url);
        build(new Request.Builder().get().url(getJoinUrl(url, params)));
    }
}
