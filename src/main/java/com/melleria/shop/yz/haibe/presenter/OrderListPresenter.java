/*
 * Declares a paged query by order type string; both callbacks carry an is_refresh flag, plus an
 * OrderBean.DataBean on success or a String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.OrderBean;

public interface OrderListPresenter {
    void findOrders(int page,String orderType,boolean is_refresh);
    interface View{
        void onFindSuccess(OrderBean.DataBean dataBeans,boolean is_refresh);
        void onFindFailed(String errMsg,boolean is_refresh);

    }

}
