/*
 * Loads the online product list page by page, without adding a token. Both findGoods overloads
 * accept a null map, fill in a default sort, force the status filter and build a GET URL through
 * getJoinUrl. The inherited isNext flag they set is handed back to the view with the parsed Goods
 * data.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.Goods;
import com.melleria.shop.yz.presenter.CommoditysPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class CommoditysPresenterImpl extends BasePresenter implements CommoditysPresenter {

    View view;

    public CommoditysPresenterImpl(View view) {
        this.view = view;
    }


    @Override
    public void findGoods(Map<String, String> params, boolean isNext) {
        this.isNext = isNext;
        // A null map is replaced by an empty one so the defaults below can be written.
        if (params == null) params = new HashMap<>();
        // A caller-supplied sortType is kept; only a missing one becomes sort_time.
        if (params.get("sortType") == null) {
            params.put("sortType", "sort_time");
        }
        // Overwrites any commodityStatus the caller passed, so only online items are asked for.
        params.put("commodityStatus", "online");
        build(new Request.Builder().get().url(getJoinUrl("http://shop-api.example/api/app/commodity/app", params)));
    }

    @Override
    public void findGoods(Map<String, String> params) {
        isNext = false;
        if (params == null) params = new HashMap<>();
        if (params.get("sortType") == null) {
            params.put("sortType", "sort_time");
        }
        params.put("commodityStatus", "online");
        build(new Request.Builder().get().url(getJoinUrl("http://shop-api.example/api/app/commodity/app", params)));
    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<Goods> goods = BaseResult.fromJson(json, Goods.class);
        view.onFindCommoditysSuccess(goods.getData(), isNext);
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onFindCommoditysFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindCommoditysFailed("网络错误");
    }
}
