/*
 * Wraps one page of entity orders and the page count; an unset list reads as null and totalPages
 * as 0.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 订单列表（分页）
 */
public class OrdersBean {

    private List<OrderBean> content;
    private int totalPages;

    public List<OrderBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
