/*
 * Holds one star trade order reply: DataBean has fifteen String fields and one int, userId,
 * covering the order number, status, pay type, pay url, the prices, both parties and four dates.
 * Nothing here parses or checks them, so numbers and dates stay text.
 */
package com.melleria.shop.yz.haibe.bean;

/**
 * Reply of star/trade/{orderNo}: one star trade order.
 */
public class StarOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order: seller id, status, pay type and QR url, price, amount, both parties and the dates
     * (overTimeDate in ms).
     */
    public static class DataBean {

        private String orderNo;
        /**
         * The only int field; it reads 0 when the reply lacks it, so a missing id and an id of 0
         * look the same.
         */
        private int userId;
        private String status;
        private String payType;
        private String payUrl;
        /**
         * unitPrice, starSum and totalPrice are separate strings; nothing checks that unitPrice
         * times starSum equals totalPrice, for example "2.5" × "4" against "10".
         */
        private String unitPrice;
        private String starSum;
        private String totalPrice;
        private String buyName;
        private String buyPhone;
        private String sellName;
        private String sellPhone;
        private String getDate;
        private String payDate;
        /**
         * Kept as a string; callers must parse it, for example with Long.parseLong, before
         * comparing it with System.currentTimeMillis().
         */
        private String overTimeDate;
        private String message;

        public String getOrderNo() {
            return orderNo;
        }

        public int getUserId() {
            return userId;
        }

        public String getStatus() {
            return status;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getStarSum() {
            return starSum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getBuyName() {
            return buyName;
        }

        public String getBuyPhone() {
            return buyPhone;
        }

        public String getSellName() {
            return sellName;
        }

        public String getSellPhone() {
            return sellPhone;
        }

        public String getGetDate() {
            return getDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getOverTimeDate() {
            return overTimeDate;
        }

        public String getMessage() {
            return message;
        }
    }
}
