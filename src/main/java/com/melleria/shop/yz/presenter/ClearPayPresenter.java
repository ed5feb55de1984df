/*
 * Checks a payment described by a CheckParam and returns a MerchantCost or an error text to the
 * View.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.MerchantCost;
import com.melleria.shop.yz.model.CheckParam;

public interface ClearPayPresenter {

    void check(CheckParam check);

    interface View {

        void onCheckSuccess(MerchantCost cost);

        void onCheckFailed(String error);
    }
}
