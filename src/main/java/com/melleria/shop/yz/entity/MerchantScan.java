/*
 * Merchant pay details from a scan plus the candidate cards. Each card has a read-only can flag
 * and a select flag that only its setter changes.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 扫码得到的商户收款信息及可用卡
 */
public class MerchantScan {

    private int merchantId;
    private String merchantName;
    private String address;
    private String logo;
    /**
     * Price, face and balance are all strings, so numeric checks such as balance against price
     * need parsing first.
     */
    private String price;
    private List<CardDtoListBean> cardDtoList;

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public List<CardDtoListBean> getCardDtoList() {
        return cardDtoList;
    }

    /**
     * can: 可选；select: 已选（本地状态）
     */
    public static class CardDtoListBean {

        /**
         * The card id is an int; zero when missing.
         */
        private int cardId;
        private String cardTypeName;
        private String face;
        private String balance;
        private String lefttime;
        private String msg;
        /**
         * Read-only here, with no setter.
         */
        private boolean can;
        /**
         * Starts false when the key is missing; setSelect can mark a card even when can is false,
         * since nothing here checks can.
         */
        private boolean select;

        public int getCardId() {
            return cardId;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getFace() {
            return face;
        }

        public String getBalance() {
            return balance;
        }

        public String getLefttime() {
            return lefttime;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isCan() {
            return can;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
