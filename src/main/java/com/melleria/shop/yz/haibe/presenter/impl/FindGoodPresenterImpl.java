/*
 * Looks up a commodity by the given id and passes the parsed GoodBean, or an error message, to the
 * view. onFindCommodity builds its own OkHttpClient and GET request instead of using build, so the
 * onRequest overrides stay empty and all the handling lives in the enqueued callback. The reply's
 * code selects the outcome: 0 hands over the whole bean, -100 reports an expired login, and any
 * other code forwards the server message.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import android.util.Log;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.GoodBean;
import com.melleria.shop.yz.haibe.presenter.FindGoodPresenter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FindGoodPresenterImpl extends BasePresenter implements FindGoodPresenter {
    View view;

    public FindGoodPresenterImpl(View view) {
        this.view = view;
    }


    @Override
    public void onFindCommodity(String userId) {
        //使用OkHttpClient对象发送请求，需要构造Request对象，构建方式如下
        OkHttpClient client = new OkHttpClient();
        // The userId argument becomes the last path segment, and this request carries no
        // Authorization header.
        Request request = new Request.Builder().url("http://api.backend.example/api/app/haibe/commodity/findOne/" + userId).get().build();
        Call call = client.newCall(request);

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures report only 网络错误; the IOException itself is not passed on.
                view.onFindFailed("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // the body can only be read once
                String data = response.body().string();
                Log.d(TAG, "onResponse: " + data);
                GoodBean bean = fromJson(data, GoodBean.class);
                // A null result from fromJson is reported as a network error instead of being
                // dereferenced.
                if (bean == null) {
                    view.onFindFailed("网络错误");
                    return;
                }
                switch (bean.getCode()) {
                    case 0:
                        view.onFindSuccess(bean );
                        break;
                    case -100:
                        view.onFindFailed("登录失效");
                        break;
                    default:
                        view.onFindFailed(bean.getMessage());

                }
            }
        });
    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    protected void onRequestSuccess(String t) {

    }

    @Override
    protected void onRequestFlied(int code, String msg) {

    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {

    }
}
