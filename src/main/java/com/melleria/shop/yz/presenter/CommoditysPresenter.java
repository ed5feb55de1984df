/*
 * Searches goods from string parameters, optionally with an isLoadMore flag, and answers with
 * Goods plus an isLoadMore flag, or with an error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Goods;

import java.util.Map;

public interface CommoditysPresenter {

    void findGoods(Map<String, String> params);

    void findGoods(Map<String, String> params , boolean isLoadMore);

    interface View {

        void onFindCommoditysSuccess(Goods goods , boolean isLoadMore);

        void onFindCommoditysFailed(String error);
    }
}
