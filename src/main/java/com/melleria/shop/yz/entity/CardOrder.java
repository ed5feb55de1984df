/*
 * Carries only the order number of a card purchase; null when missing.
 */
package com.melleria.shop.yz.entity;

/**
 * 购卡订单
 */
public class CardOrder {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
