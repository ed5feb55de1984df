/*
 * Adds, edits, marks as default and deletes the user's receiver addresses. Each method builds its
 * own OkHttp request with the token from getToken and sends it asynchronously on a fresh client.
 * add and modity put the current user id into the caller's map, serialise it with toJson, and send
 * it with POST and PATCH respectively; modityDefault posts a small Gson map, and del sends a
 * DELETE with the id in the path. All four share one reply handling that ends in onModitySuccess
 * or onModityFailed, called on OkHttp's background thread.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.SimpleBean;
import com.melleria.shop.yz.haibe.presenter.ModityaddressPresenter;
import com.melleria.shop.yz.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ModityaddressPresenterImpl extends BasePresenter implements ModityaddressPresenter {
    View view;
    public ModityaddressPresenterImpl(View view){
        this.view=view;
    }

    @Override
    public void add(Map<String, Object> map) {
        map.put("userId",getUserId());
        LogUtil.d(TAG,"json: "+toJson(map));
        MediaType MEDIA_TYPE_MARKDOWN=MediaType.parse("text/x-markdown; charset=utf-8");
        // toJson runs twice on the map, once for the log and once here for the POST body, under
        // the markdown media type shared by the requests in this class.
        Request request=new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/receiverAddress/addOrUpdateAddress")
                .addHeader("Authorization",getToken())
                .post(okhttp3.RequestBody.create(MEDIA_TYPE_MARKDOWN, toJson(map)))
                .build();
        OkHttpClient client=new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: "+e.getMessage());
                e.printStackTrace();
                // The failure is logged with the exception message and its stack trace is printed;
                // then the network-error text is passed to the view.
                view.onModityFailed("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                SimpleBean bean=fromJson(response.body().string(),SimpleBean.class);
                // Reply handling is identical in all four methods: a null bean means network
                // error, 0 means success, -100 gives the login-expired text, and anything else
                // gives the server's message.
                if (bean==null) {
                    view.onModityFailed("网络错误");
                    return;
                }
                int code=bean.getCode();
                switch (code) {
                    case 0:
                        view.onModitySuccess();
                        break;
                    case -100:
                        view.onModityFailed("登录失效");
                        break;
                    default:
                        view.onModityFailed(bean.getMessage());
                        break;
                }

            }
        });
    }

    @Override
    public void modity(String id, Map<String, Object> map) {
        map.put("userId",getUserId());
        LogUtil.d(TAG,"json: "+toJson(map));
        MediaType MEDIA_TYPE_MARKDOWN=MediaType.parse("text/x-markdown; charset=utf-8");
        Request request=new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/user/receive/"+id)
                .addHeader("Authorization",getToken())
                .patch(okhttp3.RequestBody.create(MEDIA_TYPE_MARKDOWN, toJson(map)))
                .build();
        OkHttpClient client=new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: "+e.getMessage());
                view.onModityFailed("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                SimpleBean bean=fromJson(response.body().string(),SimpleBean.class);
                if (bean==null) {
                    view.onModityFailed("网络错误");
                    return;
                }
                int code=bean.getCode();
                switch (code) {
                    case 0:
                        view.onModitySuccess();
                        break;
                    case -100:
                        view.onModityFailed("登录失效");
                        break;
                    default:
                        view.onModityFailed(bean.getMessage());
                        break;
                }

            }
        });

    }

    @Override
    public void modityDefault(String id) {
        Map<String,String> map=new HashMap<>();
        map.put("defaultAddress", "true");
        // Concatenating with an empty string turns a null id into the text null rather than
        // throwing.
        map.put("id", ""+id);
        MediaType MEDIA_TYPE_MARKDOWN=MediaType.parse("text/x-markdown; charset=utf-8");
        Request request=new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/receiverAddress/updateDefaultAddress/")
                .addHeader("Authorization",getToken())
                .post(okhttp3.RequestBody.create(MEDIA_TYPE_MARKDOWN, new Gson().toJson(map)))
                .build();
        OkHttpClient client=new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: "+e.getMessage());
                // Here the view is told before the stack trace is printed, the reverse of add;
                // either order leads to the same view call.
                view.onModityFailed("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                SimpleBean bean=fromJson(response.body().string(),SimpleBean.class);
                if (bean==null) {
                    view.onModityFailed("网络错误");
                    return;
                }
                int code=bean.getCode();
                switch (code) {
                    case 0:
                        view.onModitySuccess();
                        break;
                    case -100:
                        view.onModityFailed("登录失效");
                        break;
                    default:
                        view.onModityFailed(bean.getMessage());
                        break;
                }

            }
        });
    }

    @Override
    public void del(String id) {
        // The id is appended to the path as given; for example, id 7 targets .../deleteAddress/7.
        // The DELETE carries no body.
        Request request=new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/receiverAddress/deleteAddress/"+id)
                .addHeader("Authorization",getToken())
                .delete()
                .build();
        OkHttpClient client=new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: "+e.getMessage());
                view.onModityFailed("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                SimpleBean bean=fromJson(response.body().string(),SimpleBean.class);
                if (bean==null) {
                    view.onModityFailed("网络错误");
                    return;
                }
                int code=bean.getCode();
                switch (code) {
                    case 0:
                        view.onModitySuccess();
                        break;
                    case -100:
                        view.onModityFailed("登录失效");
                        break;
                    default:
                        view.onModityFailed(bean.getMessage());
                        break;
                }

            }
        });
    }


    @Override
    protected void onRequestSuccess(String body) {

    }

    @Override
    protected void onRequestFlied(int code, String message) {

    }

    @Override
    protected void onRequestError(Exception e) {

    }

    @Override
    protected boolean addToken() {
        // Returns false; each method here attaches the Authorization header itself.
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {

    }


}
