/*
 * Cart contents from the data key. Each item has a commodity, a spec, a count, prices and a
 * status, plus an optional topic block with promotion figures. Count and topic are the only fields
 * with setters, so callers can change the quantity or attach a topic on the item object without a
 * new response.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 购物车，整个响应体 {data}
 */
public class Cart {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int commodityId;
        private String commodityName;
        /**
         * The setter changes only this object; nothing here checks for zero or negative counts.
         */
        private int commodityNum;
        private String commodityStatus;
        private String mainUrl;
        private double priceSale;
        /**
         * Sale and original prices are doubles; the gap, e.g. 99.0 - 79.0 = 20.0, is not stored
         * and is left to callers.
         */
        private double priceOriginal;
        private int specId;
        private String specName;
        /**
         * Null when the key is missing, so read its figures only after a null check.
         */
        private CartTopicBean cartTopic;

        public int getId() {
            return id;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public String getCommodityStatus() {
            return commodityStatus;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public double getPriceSale() {
            return priceSale;
        }

        public double getPriceOriginal() {
            return priceOriginal;
        }

        public int getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public CartTopicBean getCartTopic() {
            return cartTopic;
        }

        /**
         * Swaps the reference only; the old topic object itself is left unchanged.
         */
        public void setCartTopic(CartTopicBean cartTopic) {
            this.cartTopic = cartTopic;
        }

        /**
         * Promotion data tied to a topic id, with every amount a double that defaults to 0.0 when
         * missing.
         */
        public static class CartTopicBean {

            private int topicId;
            private String topicName;
            private String topicType;
            /**
             * Taken from the response; nothing here recomputes it from the items.
             */
            private double topicTotal;
            private double fullLimite;
            private double reduce;
            private double ratePrice;
            private double discount;

            public int getTopicId() {
                return topicId;
            }

            public String getTopicName() {
                return topicName;
            }

            public String getTopicType() {
                return topicType;
            }

            public double getTopicTotal() {
                return topicTotal;
            }

            public double getFullLimite() {
                return fullLimite;
            }

            public double getReduce() {
                return reduce;
            }

            public double getRatePrice() {
                return ratePrice;
            }

            public double getDiscount() {
                return discount;
            }
        }
    }
}
