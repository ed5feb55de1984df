/*
 * Looks up addresses by an Integer id and reports back the UserAddress list or an error text.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.UserAddress;

import java.util.List;

public interface AddressPresenter {

    void findAddress(Integer id);

    interface View {

        void onFindAddressSuccess(List<UserAddress> addresses);

        void onFindAddressFailed(String error);
    }
}
