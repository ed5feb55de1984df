/*
 * Looks up one order by its order number and returns an OrderBean or an error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.OrderBean;

public interface FindOrderPresenter {

    void findOrderByOrderNo(String orderNo);

    interface View {

        void findOrderSuccess(OrderBean order);

        void findOrderFailed(String error);
    }
}
