/*
 * Looks up the clearing record for a scanned code with a GET sent straight through OkHttp and
 * reports the outcome to a view. findMerchantClear adds a bearer token from getToken, enqueues the
 * call and reads the body on OkHttp's callback thread. It then posts the parsing and every view
 * callback to the main looper. The envelope is parsed twice: first as a plain BaseResult to read
 * its code, then again with the data class that code selects. Failures reach the view as -1, -2 or
 * an integer taken from the server's data field.
 */
package com.melleria.shop.yz.presenter.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.melleria.shop.yz.MyApplication;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.MerchantScan;
import com.melleria.shop.yz.presenter.MerchantClearPresenter;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MerchantClearPresenterImpl implements MerchantClearPresenter {
    public static final String TOKEN_KEY = "Authorization";

    /**
     * Receives every callback, and each call to it is posted to the main looper.
     */
    MerchantClearPresenter.View view;

    public MerchantClearPresenterImpl(MerchantClearPresenter.View view) {
        this.view = view;
    }

    @Override
    public void findMerchantClear(String code) {
        // When getToken returns null, the request is sent without an Authorization header.
        String token = getToken();
        Request.Builder builder = new Request.Builder()
                .get()
                .url("http://shop.example/api/app/clear/merchant/scan/" + code);
        if (token != null) {
            builder.addHeader(TOKEN_KEY, token);
        }
        Request request = builder.build();
        // A fresh client is created for each lookup, so no connection pool or settings carry over
        // between calls.
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a timeout are reported as -1. That
                // is the same value used for unknown server codes and parse errors.
                new Handler(Looper.getMainLooper()).post(() -> view.onFindMerchantClearFailed(-1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The views are updated on the main thread; the body is read here.
                String json = response.body().string();
                new Handler(Looper.getMainLooper()).post(() -> {
                try{
                    Log.e("TTTT", "parseNetworkResponse: "+response );
                    // The first pass only reads the envelope so that its code can pick the data
                    // type. For example, code 0 re-parses the same JSON with MerchantScan as the
                    // data class.
                    BaseResult result = new Gson().fromJson(json, BaseResult.class);
                    switch (result.getCode()) {
                        case 0://成功
                            result = BaseResult.fromJson(json, MerchantScan.class);
                            view.onFindMerchantClearSuccess((MerchantScan) result.getData());
                            break;
                        // For code 1 with any other message, data is re-read as an Integer and
                        // passed through, so data 5 gives onFindMerchantClearFailed(5). A missing
                        // data field unboxes null, throws, and ends in the catch as -1.
                        case 1:
                            // -2 marks an expired QR code
                            if("二维码已过期".equals(result.getMessage())){
                                view.onFindMerchantClearFailed(-2);
                            }else{
                                result = BaseResult.fromJson(json, Integer.class);
                                view.onFindMerchantClearFailed((Integer) result.getData());
                            }
                            break;
                        default:
                            view.onFindMerchantClearFailed(-1);
                            break;

                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    view.onFindMerchantClearFailed(-1);
                }
                });
            }
        });

    }

    /**
     * Returns "bearer " plus the stored accessToken, or null when the preference still holds its
     * default or TextHelp.isNull rejects it. The preference is read three times.
     */
    public String getToken() {
        // "1" is the stored default when no token has been saved
        if (!"1".equals(SPUtils.get(getContext(), "accessToken", "1"))
                && !TextHelp.isNull((String) SPUtils.get(getContext(), "accessToken", "1"))) {
            String token = "bearer " + SPUtils.get(getContext(), "accessToken", "1");
            LogUtil.e("token found");
            return token;
        }
        LogUtil.e("token is null");
        return null;
    }

    /**
     * Gives SPUtils the application-wide context from MyApplication for its preference reads.
     */
    public final Context getContext() {
        return MyApplication.getInstance().getApplicationContext();
    }
}
