/*
 * Serializable bill line for one card write-off. It holds the bill and order numbers, the card
 * used, the amounts, the time and the merchant, all read-only through getters.
 */
package com.melleria.shop.yz.base;

import java.io.Serializable;

/**
 * 一次核销生成的单笔账单（按订单号查询与支付结果共用）
 */
public class CostListBean implements Serializable {

    private String billNo;
    private String orderNo;
    private String cardNo;
    private String cardTypeName;
    /**
     * Face value, order price and used balance are strings, so any arithmetic needs a parse by the
     * caller; each is null when absent.
     */
    private String face;
    private String orderPrice;
    private String useBalance;
    private long createDate;
    private int merchantId;
    private String merchantName;
    private String merchantLogo;
    private String merchantAddr;
    private int userId;
    /**
     * Read by the getter of the same name and returned unchanged; false when the key is missing.
     */
    private boolean isCost;

    public String getBillNo() {
        return billNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getFace() {
        return face;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getUseBalance() {
        return useBalance;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public String getMerchantAddr() {
        return merchantAddr;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isCost() {
        return isCost;
    }
}
