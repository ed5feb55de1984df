/*
 * Sets a default address or deletes one by id; both operations report through one View as an int
 * id or an error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.model.UpdateDefaultAddressParam;

public interface ChangeAddressPresenter {

    void putDefault(UpdateDefaultAddressParam params);

    void del(int addressId);

    interface View {

        void onChangeSuccess(int id);

        void onChangeFailed(String error);
    }
}
