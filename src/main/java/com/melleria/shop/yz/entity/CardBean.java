/*
 * One card type with names, discount, merchant, expiry days, style id and the face options it
 * offers.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 卡券类型
 */
public class CardBean {

    /**
     * Zero when the key is missing, since int fields default to zero.
     */
    private int id;
    private String cardName;
    private String cardTypeName;
    private String description;
    private int discount;
    private String merchantName;
    private String merchantLogo;
    private int overTimeDays;
    private String getType;
    private int styleId;
    /**
     * Elements are the local subclass, so they expose the same face, sale price and minimum order
     * getters as CardTrickBean faces.
     */
    private List<CardFaceListBean> cardFaceList;

    public int getId() {
        return id;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscount() {
        return discount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public int getOverTimeDays() {
        return overTimeDays;
    }

    public String getGetType() {
        return getType;
    }

    public int getStyleId() {
        return styleId;
    }

    public List<CardFaceListBean> getCardFaceList() {
        return cardFaceList;
    }

    /**
     * 与 CardTrickBean 的卡面相同
     */
    public static class CardFaceListBean extends CardTrickBean.CardFaceListBean {
    }
}
