/*
 * Loads one Commodity by an Integer id and returns it or a message text.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Commodity;

public interface FindCommdityPresenter {

    void findByCommdityById(Integer id);

    interface View {

        void onFindSuccess(Commodity commodity);

        void onFindFailed(String msg);
    }
}
