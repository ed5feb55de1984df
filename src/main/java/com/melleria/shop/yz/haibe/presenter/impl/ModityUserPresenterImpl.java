/*
 * Saves an edited user profile by serialising a ModityUserBean with Gson and posting it on its own
 * OkHttp client, not through the inherited build. The asynchronous callback parses the reply into
 * a SimpleBean and ends in onModitySuccess or onModityFailed on the View, with the login-expired
 * case and server messages handled separately. Callbacks run on OkHttp's background thread and
 * call the view from there. The base-class hooks have empty bodies because reporting is done
 * inline.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.ModityUserBean;
import com.melleria.shop.yz.haibe.bean.SimpleBean;
import com.melleria.shop.yz.haibe.presenter.ModityUserPresenter;
import com.melleria.shop.yz.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ModityUserPresenterImpl extends BasePresenter implements ModityUserPresenter {
    View view;
    public ModityUserPresenterImpl(View view){
        this.view=view;
    }

    @Override
    public void modityUser(ModityUserBean modityUserBin) {
        // Gson writes the bean's fields as JSON; the same string is logged and sent as the request
        // body.
        String json=new Gson().toJson(modityUserBin);
        LogUtil.d(TAG,"json: "+json);
        MediaType MEDIA_TYPE_MARKDOWN=MediaType.parse("text/x-markdown; charset=utf-8");
        // The id from getUserId becomes the last path segment, so the user is selected by the URL.
        // The token is attached by hand.
        Request request=new Request.Builder()
                .url("http://shop-api.example/api/app/haibe/user/"+getUserId())
                .addHeader("Authorization",getToken())
                .post(okhttp3.RequestBody.create(MEDIA_TYPE_MARKDOWN,json))
                .build();
        OkHttpClient client=new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: "+e.getMessage());
                // Transport failures print the stack trace and give the view only the generic
                // network-error text.
                e.printStackTrace();
                view.onModityFailed("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and parsed; a null SimpleBean is reported as a network
                // error.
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
                    // -100 is turned into the fixed login-expired text instead of the server's
                    // message; every other non-zero code passes the server message through.
                    case -100:
                        view.onModityFailed("登录失效");
                        break;
                    default:
                        view.onModityFailed(bean.getMessage());
                        break;
                }

            }
        });


        RequestBody requestBody=null;
        requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);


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
        // Returns false; modityUser adds the Authorization header to its own request.
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {

    }


}
