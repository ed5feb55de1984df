/*
 * Updates or removes cart lines through two requests that share one set of result hooks. Each
 * public method writes the inherited tag field before calling build, and the success hook passes
 * that tag to the view so it can tell which operation finished.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.presenter.ChangeCartNumPrensenter;

import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ChangeCartNumPrensenterImpl extends BasePresenter implements ChangeCartNumPrensenter{
    View view;

    public ChangeCartNumPrensenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        view.onChangeSuccess(tag);
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onChangeFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onChangeFailed("网络错误");
    }

    @Override
    public void changeNum(int id, int num) {
        tag=0;
        build(new Request.Builder().url("http://shop-api.example/api/app/cart/updateNum/"+id+"?num="+num)
                .post(RequestBody.create(getMediaType(),"")));

    }

    @Override
    public void del(List<Integer> Ids) {
        tag=1;
        // Gson gives e.g. [3,7]; stripping the brackets leaves 3,7, so the query reads ids=3,7. An
        // empty list yields ids= with nothing after it.
        String url = "http://shop-api.example/api/app/cart/del?ids="+new Gson().toJson(Ids).replace("[","").replace("]","");
        log("url:"+url);
        build(new Request.Builder().delete().url(url));
    }


}
