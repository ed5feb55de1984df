/*
 * Loads the cart; the isAdd flag given to findCart has a matching parameter in the success
 * callback.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Cart;

public interface FindCartPresenter {

    void findCart(boolean isAdd);

    interface View {

        void onFindCartSuccess(Cart cart, boolean isAdd);

        void onFindCartFailed(String msg);
    }
}
