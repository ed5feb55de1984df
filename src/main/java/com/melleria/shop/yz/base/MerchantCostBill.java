/*
 * Wraps a list of bills under the data key; null when none were sent.
 */
package com.melleria.shop.yz.base;

import java.util.List;

/**
 * 按订单号查询的账单列表，整个响应体 {code, message, data}
 */
public class MerchantCostBill {

    private List<CostListBean> data;

    public List<CostListBean> getData() {
        return data;
    }
}
