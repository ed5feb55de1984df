/*
 * Fetches a MyCard from a string parameter map and returns it or an error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.MyCard;

import java.util.Map;

public interface FindMyCardPresenter {

    void findMyCard (Map<String , String > params);

    interface View {

        void onFindCardSuccess(MyCard card);

        void onFindCardFailed(String error);
    }
}
