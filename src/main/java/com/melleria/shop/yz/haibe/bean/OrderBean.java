/*
 * Models a paged order-list reply: a code and a message, then a DataBean with the page's orders
 * and the page count. Each ContentBean is one order with a list of OrderCommodityListBean items,
 * and OrderDetailsBean reuses that item type by extending it. Prices and dates are strings, and
 * nothing here parses or checks them.
 */
package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of order/online/list/app: code, message and a page of orders.
 */
public class OrderBean {

    /**
     * An int code that reads 0 when the reply lacks one, so a missing code and a zero code look
     * the same.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Page of orders.
     */
    public static class DataBean {

        private List<ContentBean> content;
        private int totalPages;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One order with its items.
         */
        public static class ContentBean {

            private String orderNo;
            private String orderStatus;
            private String orderDateTime;
            /**
             * pricePaid is a string; parse it before summing across orders, for example new
             * BigDecimal("9.90").
             */
            private String pricePaid;
            private List<OrderCommodityListBean> orderCommodityList;

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderDateTime() {
                return orderDateTime;
            }

            public String getPricePaid() {
                return pricePaid;
            }

            public List<OrderCommodityListBean> getOrderCommodityList() {
                return orderCommodityList;
            }

            /**
             * One ordered item.
             */
            public static class OrderCommodityListBean {

                private String commodityName;
                private String commoditySpecName;
                /**
                 * count is the item's only numeric field; the two prices stay strings, so a line
                 * total such as 2 × "9.90" needs parsing first.
                 */
                private int count;
                private String discountPrice;
                private String originalPrice;
                private String picture;

                public String getCommodityName() {
                    return commodityName;
                }

                public String getCommoditySpecName() {
                    return commoditySpecName;
                }

                public int getCount() {
                    return count;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public String getPicture() {
                    return picture;
                }
            }
        }
    }
}
