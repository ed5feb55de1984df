/*
 * Finds receivable cards from a parameter map or from a single cart id; both paths answer through
 * one View with a CardBean list or an error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.CardBean;

import java.util.List;
import java.util.Map;

public interface CanReceivePresenter {

    void onFindCanReceive(Map<String , String> params);

    void onFindCanReceiveByCart(String cartId);

    interface View {

        void onFindCardReceiveSuccess(List<CardBean> groupLists);

        void onFindCardReceiveFailed(String error);
    }
}
