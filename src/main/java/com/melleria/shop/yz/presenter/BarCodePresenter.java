/*
 * Fetches a JBarBean for a user id and passes it, or an error message, to the View.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.JBarBean;

public interface BarCodePresenter {

    void getBarCode(int userId);

    interface View {

        void onBringBarCodeSuccess(JBarBean barBean);

        void onBringBarCodeFailed(String error);
    }
}
