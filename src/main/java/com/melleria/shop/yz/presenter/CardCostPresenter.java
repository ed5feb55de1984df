/*
 * Loads the cost entries for a card type id and delivers them as a CardCost.DataBean list or an
 * error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.CardCost;

import java.util.List;

public interface CardCostPresenter {

    void findCardCost (int cardTypeId);

    interface View {

        void onFindCardCostSuccess(List<CardCost.DataBean> costs);

        void onFindCardCostFailed(String error);
    }
}
