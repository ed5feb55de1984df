/*
 * Queries the order list with caller-given query parameters and passes the result to the view with
 * the inherited isNext flag. Both findOrders overloads build the same GET URL with getJoinUrl.
 * Only the two-argument overload stores isNext, which onRequestSuccess reads when the response
 * comes in. Failure codes and exceptions share onFindOrderFailed, the exception case with a fixed
 * message.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.OrdersBean;
import com.melleria.shop.yz.presenter.FindOrdersPrensenter;

import java.util.Map;

import okhttp3.Request;

public class FindOrdersPrensenterImpl extends BasePresenter implements FindOrdersPrensenter {
    View view;
    public FindOrdersPrensenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<OrdersBean> baseResult = BaseResult.fromJson(json,OrdersBean.class);
        // isNext comes from the last two-argument findOrders call, not from the response.
        view.onFindOrdersSuccess(baseResult.getData(),isNext);
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onFindOrderFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindOrderFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void findOrders(Map<String, String> map, boolean isNext) {
        // Set before build so that the response handler forwards this call's value.
        this.isNext =isNext;
        String url = getJoinUrl("http://store.example/api/app/order/list",map);
        Request.Builder builder =new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }

    @Override
    public void findOrders(Map<String, String> map) {
        String url = getJoinUrl("http://store.example/api/app/order/list",map);
        Request.Builder builder =new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }
}
