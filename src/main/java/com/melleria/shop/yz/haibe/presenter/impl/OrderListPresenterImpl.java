/*
 * Loads one page of the user's online orders with a GET request and returns it to the View on the
 * main thread. findOrders collects page, a fixed size of 20, status and user id into a map. find
 * turns that map into a query string, sends it on a new OkHttp client, and parses an OrderBean in
 * the callback. Every outcome, transport failure included, is posted through the main-looper
 * Handler, and isNext is handed back unchanged with each result.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.OrderBean;
import com.melleria.shop.yz.haibe.presenter.OrderListPresenter;
import com.melleria.shop.yz.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OrderListPresenterImpl extends BasePresenter implements OrderListPresenter {
    View view;
    /**
     * Bound to the main looper, so each Runnable posted here runs on the UI thread. One Handler is
     * created per presenter and shared by all calls.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    public OrderListPresenterImpl(View view){
        this.view=view;
    }

    @Override
    public void findOrders(int page, String status,boolean isNext) {
        Map<String,String> map=new HashMap<>();
        map.put("page",""+page);
        map.put("size","20");
        // String concatenation turns a null status into the text null, which is then sent as
        // status=null.
        map.put("status",""+status);
        map.put("userId",""+getUserId());
        LogUtil.d(TAG,"json: "+new Gson().toJson(map));
        find(map,isNext);
    }

    /**
     * isNext is captured by the callbacks and echoed to every view call, success or failure.
     */
    private void find(Map<String,String> map,final boolean isNext){
        OkHttpClient client=new OkHttpClient();
        String url="http://shop-api.example/api/app/haibe/order/online/list/app?";
        // The loop adds each entry as key=value& in HashMap iteration order, with no encoding of
        // its own. For example, page 0, status 1 and user 5 give
        // ...app?page=0&size=20&status=1&userId=5& in some order, always ending with a trailing &.
        for (String key:map.keySet()){
            url+=key+"="+map.get(key)+"&";
        }
        Request request=new Request.Builder()
                .url(url)
                .get()
                .addHeader("Authorization",getToken())
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                main.post(() -> view.onFindFailed("网络错误",isNext));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // the body can only be read once
                String body=response.body().string();
                Log.d(TAG, "onResponse: "+body);
                OrderBean bean=fromJson(body,OrderBean.class);
                // A null bean is posted as a network error before code is read, so bean is
                // non-null inside the later lambda.
                if (bean==null) {
                    main.post(() -> view.onFindFailed("网络错误",isNext));
                    return;
                }
                int code=bean.getCode();
                // the list screen touches its views here, so the reply goes to the main thread
                main.post(() -> {
                // bean and code are captured by the lambda, and this switch runs on the main
                // thread after onResponse has returned.
                switch (code){
                    case 0:
                        view.onFindSuccess(bean.getData(),isNext);
                        break;
                    // -100 maps to the fixed login-expired text; any other code forwards the
                    // server message.
                    case -100:
                        view.onFindFailed("登录失效",isNext);
                        break;
                    default:
                        view.onFindFailed(bean.getMessage(),isNext);
                }
                });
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
        // Returns false; find adds the Authorization header itself.
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
