/*
 * Order number plus a needPay flag that reads false when the key is missing.
 */
package com.melleria.shop.yz.entity;

/**
 * 下单结果
 */
public class ConfigOrder {

    private String orderNo;
    private boolean needPay;

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isNeedPay() {
        return needPay;
    }
}
