/*
 * Loads merchant card types and passes them to the view with where and isNext, two values the
 * caller supplies. The three-argument findMerchantCard stores both values and queries with the
 * caller's map as given. The two-argument overload stores only where, leaves the inherited isNext
 * as it was, and adds the user id as uid. onRequestSuccess unwraps a MerchantCard and sends it on
 * with both stored values.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.MerchantCard;
import com.melleria.shop.yz.presenter.MerchantCardPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class MerchantCardPresenterImpl extends BasePresenter implements MerchantCardPresenter {
    View view;

    public MerchantCardPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<MerchantCard> baseResult = BaseResult.fromJson(json, MerchantCard.class);
        // where and isNext are echoed from the most recent call, not read from the response.
        view.findMerchantCardSuccess(baseResult.getData(), where, isNext);
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.findMerchantCardFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.findMerchantCardFailed("网络错误");
    }

    /**
     * A caller-supplied tag written by both overloads and read only in onRequestSuccess.
     */
    int where;

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    public void findMerchantCard(Map<String, String> map, int where, boolean isNext) {
        this.where = where;
        // Both values are set before build so that the response handler forwards this call's
        // values.
        this.isNext = isNext;
//        查询指定一类商品
        String url = getJoinUrl("http://store.example/api/app/merchant/cardType/list", map);
        Request.Builder builder = new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }

    @Override
    public void findMerchantCard(Map<String, String> map, int where) {
        this.where = where;
        // Only this overload replaces a null map, which lets the uid always be put.
        if (map == null) {
            map = new HashMap<>();
        }
        // For user 12 the query gains uid=12, and a caller-supplied map keeps that entry
        // afterwards.
        map.put("uid", getUserId() + "");
        String url = getJoinUrl("http://store.example/api/app/merchant/cardType/list", map);
        Request.Builder builder = new Request.Builder()
                .get()
                .url(url);
        build(builder);
    }


}
