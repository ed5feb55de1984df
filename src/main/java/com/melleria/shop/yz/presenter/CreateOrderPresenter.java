/*
 * Creates an order from a CreateOrderParam and reports the resulting ConfigOrder or an error
 * message to the View.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.ConfigOrder;
import com.melleria.shop.yz.model.CreateOrderParam;

public interface CreateOrderPresenter {

    void createOrder(CreateOrderParam orderParam);

    interface View {

        void onCreateOrderSuccess(ConfigOrder order);

        void onCreateOrderFailed(String error);
    }
}
