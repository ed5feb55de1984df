/*
 * Collects an order request through setters: the caller fills the outer fields and passes a
 * ConsumerInfoBean and a BuyCommodityInfoBean, each fixed at construction. The class has no
 * getters, so its values can only be read by reflection, and any setter left uncalled leaves its
 * field null.
 */
package com.melleria.shop.yz.haibe.bean;

/**
 * Request body of the haibe order creation: buyer, express flag, order type, consignee,
 * the goods bought and the buyer's note.
 */
public class CreateOrderParam {

    /**
     * A boxed Integer, so it stays null when unset, unlike the int userId inside
     * BuyCommodityInfoBean, which defaults to 0; nothing ties the two together, so the caller must
     * set both.
     */
    private Integer userId;
    private String express;
    private String orderType;
    private ConsumerInfoBean consumerInfo;
    private BuyCommodityInfoBean buyCommodityInfo;
    private String orderMessage;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setConsumerInfo(ConsumerInfoBean consumerInfo) {
        this.consumerInfo = consumerInfo;
    }

    public void setBuyCommodityInfo(BuyCommodityInfoBean buyCommodityInfo) {
        this.buyCommodityInfo = buyCommodityInfo;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    /**
     * Consignee name, phone and address.
     */
    public static class ConsumerInfoBean {

        private String name;
        private String mobile;
        private String address;

        public ConsumerInfoBean(String name, String mobile, String address) {
            this.name = name;
            this.mobile = mobile;
            this.address = address;
        }
    }

    /**
     * The goods bought: commodity, quantity, spec and buyer.
     */
    public static class BuyCommodityInfoBean {

        private int commodityId;
        private int commoditySum;
        private int specId;
        private int userId;

        /**
         * All four ints are stored as given with no range check, so a count of 0 or a negative
         * value passes straight through.
         */
        public BuyCommodityInfoBean(int commodityId, int commoditySum, int specId, int userId) {
            this.commodityId = commodityId;
            this.commoditySum = commoditySum;
            this.specId = specId;
            this.userId = userId;
        }
    }
}
