/*
 * Pays an order by posting the order number and payment password as JSON to the online-pay
 * endpoint, with an Authorization header set by hand. The request goes out on its own OkHttpClient
 * call and is not passed to build(). The async callback parses the body into a SimpleBean. It then
 * posts the outcome to mHandler, where the bean's code is mapped to the view's onPaySuccess or
 * onPayFailed. The inherited onRequest hooks are left empty, and addToken returns false because
 * the header is added directly in toPay.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import android.util.Log;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.SimpleBean;
import com.melleria.shop.yz.haibe.presenter.PayOrderPresneter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PayOrderPresneterImpl extends BasePresenter implements PayOrderPresneter {

    View view;

    public PayOrderPresneterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {

    }

    @Override
    protected void onRequestFlied(int code, String msg) {

    }

    @Override
    protected void onRequestSuccess(String result) {

    }

    @Override
    public void toPay(String orderNo, String pwd) {
        // The map keys become the JSON field names, so the password argument goes out under
        // payPwd.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("payPwd", pwd);
        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        String url = "https://pay-api.example/api/app/haibe/order/online/pay";
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", getToken())
                .post(RequestBody.create(mediaType, toJson(params)))
                .build();

        // Sent directly instead of through build(), so the result codes are handled here
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                Log.d(TAG, "onFailure: " + e.getMessage());
                e.printStackTrace();
                // Transport failures, such as no connection or a timeout, reach the view as a
                // fixed message. The message is posted through mHandler rather than delivered on
                // the OkHttp callback thread.
                mHandler.post(() -> view.onPayFailed("网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read on the callback thread before anything is posted. If fromJson
                // yields null, the check inside the posted block reports a failure instead of
                // reading a code.
                SimpleBean bean = fromJson(response.body().string(),SimpleBean.class);
                // The view hears the result on the main looper, as from the other presenters.
                mHandler.post(() -> {
                    if (bean == null) {
                        view.onPayFailed("网络错误");
                        return;
                    }
                    int code = bean.getCode();
                    // Code 0 is success and -100 gets its own fixed message. Any other code, for
                    // example 500, passes the server's message from the bean straight to
                    // onPayFailed.
                    switch (code) {

                        case 0:

                            view.onPaySuccess();
                            break;
                        case -100:

                            view.onPayFailed("登录失效");
                            break;

                        default:

                            view.onPayFailed(bean.getMessage());


                    }
                });
            }
        });

    }
}
