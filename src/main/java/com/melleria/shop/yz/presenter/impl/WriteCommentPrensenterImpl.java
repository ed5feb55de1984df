/*
 * Posts a new evaluation built from CommentParam and reports success or failure to the view.
 * addComment serialises the parameter to JSON, logs it with a short prefix through the inherited
 * log, then hands the POST to build. The success callback ignores the response body, and
 * exceptions reach the view as a fixed network-error text.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.model.CommentParam;
import com.melleria.shop.yz.presenter.WriteCommentPrensenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class WriteCommentPrensenterImpl extends BasePresenter implements WriteCommentPrensenter {
    View view;

    public WriteCommentPrensenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String response) {
        view.onAddCommentSuccess();
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        view.onAddCommentFailed(message);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onAddCommentFailed("网络错误");
    }

    @Override
    public void addComment(CommentParam param) {
        String json=toJson(param);
        log("dd"+json);
        build(new Request.Builder().url("http://shop-api.example/api/app/evaluate/add").post(RequestBody.create(getMediaType(),json)));
    }

    @Override
    protected boolean addToken() {
        return true;
    }
}
