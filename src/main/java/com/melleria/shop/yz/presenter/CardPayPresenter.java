/*
 * Pays for a card from a parameter map and returns the resulting CardOrder or an error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.CardOrder;

import java.util.Map;

public interface CardPayPresenter {

    void payCard(Map<String ,Object> params);

    interface View {

        void onPayCardSuccess(CardOrder order);

        void onPayCardFailed(String error);
    }
}
