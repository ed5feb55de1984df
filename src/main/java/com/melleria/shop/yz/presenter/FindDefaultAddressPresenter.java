/*
 * Fetches the default address with no arguments and returns a UserAddress or an error string.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.UserAddress;

public interface FindDefaultAddressPresenter {

    void findDefaultAddress();

    interface View {

        void onFindDefaultAddress(UserAddress userAddress);

        void onFindDefaultFailed(String error);
    }
}
