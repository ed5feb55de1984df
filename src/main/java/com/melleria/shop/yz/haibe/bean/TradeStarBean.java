/*
 * Holds one page of star trade orders: DataBean gives the entries, the total page count and the
 * number of entries on this page, and each ContentBean describes one order. Prices, amounts and
 * dates are kept as text, so callers parse them before any arithmetic or comparison; only the user
 * id and the page counts are ints.
 */
package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of the star trade lists: a page of trade orders.
 */
public class TradeStarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Page of trade orders.
     */
    public static class DataBean {

        private List<ContentBean> content;
        private int totalPages;
        /**
         * The count of entries on this page, kept apart from content's size; nothing here checks
         * that the two agree.
         */
        private int numberOfElements;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getNumberOfElements() {
            return numberOfElements;
        }

        /**
         * One trade order: seller id, status, pay types, prices, amounts and dates.
         */
        public static class ContentBean {

            private String orderNo;
            /**
             * An int, so a missing id reads as 0 rather than null.
             */
            private int userId;
            private String status;
            /**
             * Lists the pay types the order accepts, while payType holds the one used; both are
             * plain strings, and no fixed set of values is defined here.
             */
            private String canPayType;
            private String payType;
            private String unitPrice;
            private String starSum;
            /**
             * totalStar and totalPrice sit beside unitPrice and starSum; nothing here recomputes
             * them or checks them against each other.
             */
            private String totalStar;
            private String totalPrice;
            private String createDate;
            private String payDate;
            private String doneDate;
            private String overTimeDate;

            public String getOrderNo() {
                return orderNo;
            }

            public int getUserId() {
                return userId;
            }

            public String getStatus() {
                return status;
            }

            public String getCanPayType() {
                return canPayType;
            }

            public String getPayType() {
                return payType;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getStarSum() {
                return starSum;
            }

            public String getTotalStar() {
                return totalStar;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getPayDate() {
                return payDate;
            }

            public String getDoneDate() {
                return doneDate;
            }

            public String getOverTimeDate() {
                return overTimeDate;
            }
        }
    }
}
