/*
 * Loads one page of the user's balance history, optionally filtered to money added or taken away,
 * and reports the rows or an error to the view along with the isNext flag. Unlike presenters that
 * go through build, findBalanceHistory creates its own OkHttpClient, sends the form as a PUT and
 * parses the reply itself in an asynchronous callback, so the onRequest overrides here stay empty.
 * The reply's code decides the outcome: 0 succeeds, -100 means the login has lapsed, and any other
 * code passes the server message on.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import android.util.Log;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.BalanceBean;
import com.melleria.shop.yz.haibe.presenter.BalanceHistoryPresenter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BalanceHistoryPresenterImpl extends BasePresenter implements BalanceHistoryPresenter {
    View view;

    public BalanceHistoryPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void findBalanceHistory(int page, int inoutType, boolean isNext) {
        //使用OkHttpClient对象发送请求，需要构造Request对象，构建方式如下
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", page + "");
        builder.add("userId", getUserId() + "");
        builder.add("size", "20");
        builder.add("sort", "createDate,desc");
        // An inoutType of 1 sends type=add and 2 sends type=sub; any other value, such as 0, sends
        // an empty type.
        switch (inoutType) {
            case 1: {
                // 加钱
                builder.add("type", "add");
                break;
            }
            case 2: {
                //  减钱
                builder.add("type", "sub");
                break;
            }
            default:{
                builder.add("type", "");
            }
        }

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("http://api.backend.example/api/app/haibe/balance/find")
                .addHeader("Authorization", getToken()).put(builder.build()).build();
        Call call = client.newCall(request);

        // enqueue runs the call asynchronously, and both callbacks invoke the view from OkHttp's
        // callback thread rather than the caller's thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
                view.onFindFailed("网络错误",isNext);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Log.d(TAG, "onResponse: " + data);
                BalanceBean bean = fromJson(data, BalanceBean.class);
                // A null bean from fromJson is reported the same way as a network failure.
                if (bean == null) {
                    view.onFindFailed("网络错误",isNext);
                    return;
                }
                switch (bean.getCode()) {
                    case -100:
                        view.onFindFailed("登录失效",isNext);
                        break;
                    case 0:
                        view.onFindSuccess(bean.getData(),isNext);
                        break;
                    default:
                        view.onFindFailed(bean.getMessage(),isNext);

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
