/*
 * Card list lookup from string parameters; the View receives a List of CardBean on success,
 * otherwise a message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.CardBean;

import java.util.List;
import java.util.Map;

public interface HomeCardPresenter {

    void findCards(Map<String,String> map);

    interface View{
        void onFindCardsSuccess(List<CardBean> list);
        void onFindCardsFailed(String message);
    }
}
