/*
 * One card spend detail: order and bill numbers, the card, creation and order times, and face,
 * price and used amounts as doubles.
 */
package com.melleria.shop.yz.entity;

/**
 * 卡的单笔消费详情
 */
public class CostCard {

    private String orderNo;
    private String billNo;
    private String cardNo;
    private String cardTypeName;
    private long createDate;
    private long orderDate;
    /**
     * Numeric here, while CostListBean keeps the same amounts as strings.
     */
    private double face;
    private double orderPrice;
    private double useBalance;
    /**
     * Read through isIsCost(), not isCost() as in CostListBean.
     */
    private boolean isCost;

    public String getOrderNo() {
        return orderNo;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public double getFace() {
        return face;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public double getUseBalance() {
        return useBalance;
    }

    public boolean isIsCost() {
        return isCost;
    }
}
