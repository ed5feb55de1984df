/*
 * Asks whether a commodity is collected and returns a boolean status or an error.
 */
package com.melleria.shop.yz.presenter;

public interface FindCollectionStausPresenter {

    void findCollectionStatus (int commodityId);

    interface View {

        void onFindCollectionStatus(boolean status);

        void onFailed(String error);
    }
}
