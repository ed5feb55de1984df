/*
 * Toggles a commodity's collection state or adds cart items to it, answering with a bare success
 * or an error.
 */
package com.melleria.shop.yz.presenter;

import java.util.List;

public interface CollectionPresenter {

    void addOrCancel(int commodityId);

    void addFromCart(List<Integer> cartIds);

    interface View{

        void onSuccess();

        void onFailed(String error);
    }
}
