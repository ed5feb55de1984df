/*
 * Loads a single CardBean by int id, or reports an error string.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.CardBean;

public interface FindCardByIdPresenter {

    void findById(int id);

    interface View {

        void onFindByIdSuccess(CardBean card);

        void onFindByIdFailed(String error);
    }
}
