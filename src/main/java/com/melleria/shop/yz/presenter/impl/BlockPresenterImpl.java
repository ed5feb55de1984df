/*
 * Loads a poster block by id with a GET and parses the whole body with Gson into Block, passing
 * block.getData() to findBlockSuccess. The request is made without a token. Failures go to
 * findBlockFailed with the server message, or with a fixed message for exceptions.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.Block;
import com.melleria.shop.yz.presenter.BlockPresenter;

import okhttp3.Request;

public class BlockPresenterImpl extends BasePresenter implements BlockPresenter {
    View view;

    public BlockPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void find(int id) {
        build(new Request.Builder()
        .get()
        .url("http://api.store.example/api/app/poster/"+id));
    }

    @Override
    protected void onRequestSuccess(String body) {
        // The body is parsed with plain Gson rather than BaseResult, so Block itself has to model
        // the full response envelope that carries data.
        Block block = new Gson().fromJson(body, Block.class);
        view.findBlockSuccess(block.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.findBlockFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.findBlockFailed("网络错误");
    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }
}
