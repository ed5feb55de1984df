/*
 * Fetches the area list with its own OkHttp GET request and reports the result to the Area view
 * given to the constructor, without going through the inherited build. getArea shows progress
 * first, then the asynchronous callback parses the reply into a CountryBean and ends in
 * onGetCitySuccess or onGetCityFailed. The callback runs on OkHttp's background thread, so the
 * view is called from there rather than from the main thread. The overridden base-class hooks have
 * empty bodies; getArea's own callback does all the reporting.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import android.util.Log;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.CountryBean;
import com.melleria.shop.yz.haibe.presenter.GetAreaPresenter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetAreaPresenterImp extends BasePresenter implements GetAreaPresenter {
    Area area;

    public GetAreaPresenterImp(Area area){
        this.area=area;
    }


    @Override
    public void getArea() {
        area.showProgress();
        // A new client is made for each call, and the Authorization header from the inherited
        // getToken is added by hand on this request.
        OkHttpClient client=new OkHttpClient();
        Request request=new Request.Builder()
                .addHeader("Authorization",getToken())
                .url("http://shop-api.example/api/app/haibe/area/area/province/city/district")
                .get()
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
                // Any transport failure is reported with the generic network-error text; the
                // exception's detail is not logged.
                area.onGetCityFailed("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // the body can only be read once
                String body=response.body().string();
                Log.d(TAG, "onResponse: "+body);
                CountryBean bean=fromJson(body,CountryBean.class);
                // A null result from fromJson is reported the same way as a transport failure.
                if (bean==null) {
                    area.onGetCityFailed("网络错误");
                    return;
                }
                int code=bean.getCode();
                switch (code){
                    case 0:
                        // Code 0 with a null or empty data list still goes to onGetCityFailed with
                        // the no-area-data text, so onGetCitySuccess only receives a bean whose
                        // list has at least one entry.
                        if(bean.getData()==null||bean.getData().size()==0){
                            area.onGetCityFailed("暂无地区数据");
                            return;
                        }
                        area.onGetCitySuccess(bean);
                        break;
                    // Any non-zero code forwards the server's own message to the view.
                    default:
                        area.onGetCityFailed(bean.getMessage());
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
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
