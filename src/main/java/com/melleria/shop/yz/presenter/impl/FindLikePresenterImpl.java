/*
 * Loads the liked-commodity list, either unpaged or by page, and passes it to the view with an
 * isNext flag. isNext is a field inherited from BasePresenter. findLike(int, boolean) sets it
 * before sending, and onRequestSuccess reads it, so the unpaged findLike leaves whatever value the
 * previous call stored. Failure codes and exceptions both end in onFindLikeFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.LikeCommodity;
import com.melleria.shop.yz.presenter.FindLikePresenter;

import okhttp3.Request;

public class FindLikePresenterImpl extends BasePresenter implements FindLikePresenter {
    View view;
    public FindLikePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<LikeCommodity> baseResult = BaseResult.fromJson(json,LikeCommodity.class);
        // isNext is passed through from the last paged call, not taken from the response.
        view.onFindLikeSuccess(baseResult.getData(),isNext);
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onFindLikeFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindLikeFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    public void findLike() {
        String url = "http://store.example/api/app/commodity/like";
        Request.Builder builder = new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }

    @Override
    public void findLike(int page, boolean isNext) {
        // Must be set before build so the response handler reads this call's value.
        this.isNext = isNext;
        // The page is appended as a query parameter, so page 2 gives like?page=2.
        String url = "http://store.example/api/app/commodity/like?page="+page;
        Request.Builder builder = new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }


}
