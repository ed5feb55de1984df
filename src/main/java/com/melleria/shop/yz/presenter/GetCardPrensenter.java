/*
 * Card request from a GetCardParam; the View gets a bare success or a failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.model.GetCardParam;

public interface GetCardPrensenter {

    void getCard(GetCardParam determine);

    interface View{
        void onGetCardSuccess();
        void onGetCardFailed(String msg);
    }
}
