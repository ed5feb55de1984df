/*
 * One page of the cards a user holds. Each entry has its merchant, card number, face and balance
 * as doubles, sale price and status as strings, expiry and creation times, and a style id.
 */
package com.melleria.shop.yz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户持有的商户卡（分页）
 */
public class MerchantCardType {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Serializable, so an entry can be passed whole where Java serialization is used; all its
     * fields are primitives or strings.
     */
    public static class ContentBean implements Serializable {

        private int id;
        private int merchantId;
        private String merchantName;
        private String merchantLogo;
        private String cardTypeName;
        private String cardNo;
        private double face;
        /**
         * Kept separate from face; nothing here keeps it at or below face.
         */
        private double balance;
        private String salePrice;
        /**
         * The status is a free string, so any value parses.
         */
        private String status;
        private String getType;
        private String msg;
        private String lefttime;
        /**
         * Expiry and creation times are longs, zero when missing; lefttime and msg are separate
         * strings, not derived from them here.
         */
        private long overTimeDate;
        private long createDate;
        private int styleId;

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

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public double getFace() {
            return face;
        }

        public double getBalance() {
            return balance;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getStatus() {
            return status;
        }

        public String getGetType() {
            return getType;
        }

        public String getMsg() {
            return msg;
        }

        public String getLefttime() {
            return lefttime;
        }

        public long getOverTimeDate() {
            return overTimeDate;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getStyleId() {
            return styleId;
        }
    }
}
