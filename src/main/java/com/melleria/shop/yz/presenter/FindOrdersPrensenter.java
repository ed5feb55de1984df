/*
 * Order lookup over string parameters, with an overload that adds a load flag; the View gets an
 * OrdersBean with a load flag, or a failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.OrdersBean;

import java.util.Map;

public interface FindOrdersPrensenter {

    void findOrders(Map<String,String> map);

    void findOrders(Map<String,String> map,boolean load);

    interface View{
        void onFindOrdersSuccess(OrdersBean ordersBean,boolean load);
        void onFindOrderFailed(String msg);
    }
}
