/*
 * Fetches card history by id or by card number; the View offers two success overloads, taking a
 * CostCard or a CostListBean list, plus a failure callback.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.base.CostListBean;
import com.melleria.shop.yz.entity.CostCard;

import java.util.List;

public interface CardHistortyDetailsPresenter {

    void findHistorty(int cardId);

    void findHistortyByNo(String cardNo);

    interface  View {

        void onFindHistortySuccess(CostCard card);

        void onFindHistortySuccess(List<CostListBean> details);

        void onFindHistortyFailed(String error);
    }
}
