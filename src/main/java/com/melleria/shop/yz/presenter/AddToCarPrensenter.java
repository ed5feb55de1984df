/*
 * Adds an item to the cart from string parameters and reports success or an error message.
 */
package com.melleria.shop.yz.presenter;

import java.util.Map;

public interface AddToCarPrensenter {

    void addCar(Map<String, String> params);

    interface View {

        void onAddCardFailed(String error);

        void onAddCarSuccess();
    }
}
