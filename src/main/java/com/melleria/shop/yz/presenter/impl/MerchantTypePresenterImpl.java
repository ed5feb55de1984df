/*
 * Loads merchant types with the single GET built in findType and passed to the inherited build.
 * The response hooks forward either the parsed type or a message to the view.
 */
package com.melleria.shop.yz.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.entity.MerchantType;
import com.melleria.shop.yz.presenter.MerchantTypePresenter;

import okhttp3.Request;

public class MerchantTypePresenterImpl extends BasePresenter implements MerchantTypePresenter {

    View view;

    public MerchantTypePresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        // The whole body is mapped straight onto MerchantType rather than through the BaseResult
        // envelope, so MerchantType has to match the top-level JSON.
        MerchantType type = new Gson().fromJson(json, MerchantType.class);
        view.onFindMerchantTypeSuccess(type);
    }

    @Override
    protected void onRequestFlied(int code, String message) {
        // Server failures pass their message through, while network errors use the fixed string
        // below.
        view.onFindMErchantFailed(message);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindMErchantFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    public void findType() {
        build(new Request.Builder().get().url("http://shop.example/api/app/merchant/type/find"));
    }

    @Override
    protected boolean addToken() {
        return false;
    }


}
