/*
 * Asks for the freight charge for an area and an order price. The two values go into a map that is
 * serialized to JSON, logged and posted. The reply's data field reaches the view as a plain
 * Object, since it is parsed without a specific class.
 */
package com.melleria.shop.yz.presenter.impl;

import android.util.Log;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.presenter.ConfigFreightPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ConfigFreightPresenterImpl extends BasePresenter implements ConfigFreightPresenter {

    View view;

    public ConfigFreightPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<Object> baseResult = BaseResult.fromJson(json, Object.class);
        view.onFindFreightSuccess(baseResult.getData());
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onFindFreightFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindFreightFailed("网络错误");
    }

    @Override
    public void onFindFreight(String areaCode, double price) {
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", areaCode);
        // price is stored as a double, so it is serialized as a JSON number, e.g. 12.5.
        params.put("price", price);
        Log.e(TAG, "onFindFreight: " + toJson(params));

        // The map is serialized a second time for the body, separately from the string logged
        // above.
        build(new Request.Builder().url("http://shop-api.example/api/app/config/freight")
                .post(RequestBody.create(getMediaType(), toJson(params))));
    }
}
