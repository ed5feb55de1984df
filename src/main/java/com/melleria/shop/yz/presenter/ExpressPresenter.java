/*
 * Looks up shipping tracking for an order number and returns an Express object or an error.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Express;

public interface ExpressPresenter {

    void findMyOrderExpress(String orderNo);

    interface View {

        void findOrderExpressSuccess(Express express);

        void findOrderExpressFailed(String error);
    }
}
