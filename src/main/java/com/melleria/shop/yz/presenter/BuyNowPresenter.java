/*
 * Creates an immediate-purchase order from a parameter map of Object values and returns a
 * BuyNowBean or an error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.BuyNowBean;

import java.util.Map;

public interface BuyNowPresenter {

    void buyNow (Map<String  ,Object> params);

    interface View {

        void onCreateBuyOrderSuccess(BuyNowBean bean);

        void onCreateBuyOrderFailed(String error);
    }
}
