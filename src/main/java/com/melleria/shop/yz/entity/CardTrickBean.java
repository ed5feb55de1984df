/*
 * Merchant card list item. It holds the merchant's identity, the card type, a distance and a list
 * of face options, each with an id and with face, sale price and minimum order kept as strings.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 商户卡券（列表项）
 */
public class CardTrickBean {

    private int id;
    private int merchantId;
    private String merchantName;
    private String merchantLogo;
    private String merchantAreaNames;
    private String cardTypeName;
    private double distance;
    private String getType;
    /**
     * False when the key is missing, the boolean default.
     */
    private boolean newUser;
    /**
     * CardBean.CardFaceListBean extends this nested class, so fields added here appear in both.
     */
    private List<CardFaceListBean> cardFaceList;

    public int getId() {
        return id;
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

    public String getMerchantAreaNames() {
        return merchantAreaNames;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public double getDistance() {
        return distance;
    }

    public String getGetType() {
        return getType;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public List<CardFaceListBean> getCardFaceList() {
        return cardFaceList;
    }

    /**
     * 卡面
     */
    public static class CardFaceListBean {

        private int id;
        private String face;
        /**
         * Face, sale price and minimum order are strings, so comparing them as numbers needs a
         * parse; in string order "10" sorts before "9".
         */
        private String salePrice;
        private String minOrder;

        public int getId() {
            return id;
        }

        public String getFace() {
            return face;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getMinOrder() {
            return minOrder;
        }
    }
}
