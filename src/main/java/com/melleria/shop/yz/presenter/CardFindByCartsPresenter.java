/*
 * Finds cards for carts given as an Integer id list or as string parameters; both overloads answer
 * with one MyCardBean or an error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.MyCardBean;

import java.util.List;
import java.util.Map;

public interface CardFindByCartsPresenter {


    void onFindByCartIds(List<Integer> cartIds);

    void onFindByCartIds(Map<String ,String> params);

    interface View {

        void onFindCardsSuccess(MyCardBean myCards);

        void onFindCardsFailed(String error);
    }
}
