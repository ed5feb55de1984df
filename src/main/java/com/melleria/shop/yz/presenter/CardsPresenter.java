/*
 * Loads a Card for a card type id and reports either the Card or a message text.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Card;

public interface CardsPresenter {

    void findCards(int cardTypeId);

    interface View {

        void onSuccess(Card card);

        void onFailed(String msg);
    }
}
