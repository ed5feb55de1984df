/*
 * Parameterless lookup that delivers a List of Commodity on success, or a failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Commodity;

import java.util.List;

public interface NewSendPresenter {

    void find();

    interface View{
        void onFindNewSendSuccess(List<Commodity> list);
        void onFindNewSendFailed(String msg);
    }
}
