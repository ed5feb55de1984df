/*
 * Posts a check request built from a CheckParam as JSON and passes the parsed MerchantCost data,
 * or an error text, to the view. The response body is logged before parsing, and both kinds of
 * failure go to the same view method.
 */
package com.melleria.shop.yz.presenter.impl;

import android.util.Log;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.MerchantCost;
import com.melleria.shop.yz.model.CheckParam;
import com.melleria.shop.yz.presenter.ClearPayPresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ClearPayPresenterImpl extends BasePresenter implements ClearPayPresenter {

    View view;

    public ClearPayPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        Log.e(TAG, "onRequestSuccess: " + json);
        // BaseResult.fromJson is given the data class, so the data field is typed as MerchantCost
        // rather than left generic.
        BaseResult<MerchantCost> result = BaseResult.fromJson(json, MerchantCost.class);
        view.onCheckSuccess(result.getData());
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onCheckFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onCheckFailed("网络错误");
    }

    @Override
    public void check(CheckParam param) {
        String json = toJson(param);
        build(new Request.Builder().url("http://shop-api.example/api/app/clear/customer/check/")
                .post(RequestBody.create(getMediaType(), json)));
    }
}
