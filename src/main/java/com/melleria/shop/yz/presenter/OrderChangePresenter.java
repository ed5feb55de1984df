/*
 * Two order actions by string id, cancel and receipt, share one pair of success and failure
 * callbacks.
 */
package com.melleria.shop.yz.presenter;

public interface OrderChangePresenter {

    void cancelOrder(String id);

    void receipt(String id);

    interface View{
        void onChangeOrderSuccess();
        void onChangeOrderFailed(String msg);
    }

}
