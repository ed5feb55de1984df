/*
 * Submits an address as a parameter map; the View hears back an int id or an error text.
 */
package com.melleria.shop.yz.presenter;

import java.util.Map;

public interface AddOrModifyAddressPresenter {

    void addOrModify(Map<String, Object> params);

    interface View {

        void onChangeSuccess(int id);

        void onChangeFailed(String error);
    }
}
