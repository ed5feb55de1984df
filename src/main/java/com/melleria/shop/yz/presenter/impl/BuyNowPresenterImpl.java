/*
 * Creates an order to pay for immediately. buyNow adds the current userId to the parameters and
 * writes all of them into the query string of a POST with an empty body. The success callback
 * unwraps BaseResult<BuyNowBean> for onCreateBuyOrderSuccess, while failures and exceptions both
 * end at onCreateBuyOrderFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.BuyNowBean;
import com.melleria.shop.yz.presenter.BuyNowPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class BuyNowPresenterImpl extends BasePresenter implements BuyNowPresenter {
    View view;

    public BuyNowPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String body) {
        BaseResult<BuyNowBean> result = BaseResult.fromJson(body, BuyNowBean.class);
        view.onCreateBuyOrderSuccess(result.getData());
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onCreateBuyOrderFailed(msg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onCreateBuyOrderFailed("网络错误");

    }

    @Override
    protected void onRequestAfter(int responseCode) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void buyNow(Map<String, Object> params) {
        // A null map is replaced with a new one, so userId can still be added and the request is
        // sent with only that parameter.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("userId", getUserId());
        String url = "http://api.store.example/api/app/cart/needPay?";
        // Values are joined by string concatenation, so each Object value is written using its
        // toString(). A trailing '&' is left on the URL.
        for (String key : params.keySet()) {
            url += key + "=" + params.get(key) + "&";
        }
        build(new Request.Builder().url(url)
                .post(RequestBody.create(getMediaType(), "")));
    }
}
