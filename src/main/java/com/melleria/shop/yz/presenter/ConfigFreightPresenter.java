/*
 * Looks up freight by a key together with a double amount; the success value is an untyped Object.
 */
package com.melleria.shop.yz.presenter;

public interface ConfigFreightPresenter {

    void onFindFreight(String key , double freight);

    interface View {

        void onFindFreightSuccess(Object freight);

        void onFindFreightFailed(String error);
    }
}
