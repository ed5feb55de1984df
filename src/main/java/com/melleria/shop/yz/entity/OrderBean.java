/*
 * Describes one order as a read-only object graph: its status, amounts and timestamps, one
 * consignee, and lists of commodities, payment entries and topics. The outer class and all four
 * nested classes implement Serializable, so the whole graph can be serialized as long as the lists
 * it holds are serializable too. No setters exist, so fields keep their defaults until reflection
 * sets them.
 */
package com.melleria.shop.yz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
public class OrderBean implements Serializable {

    private String orderNo;
    private String orderStatus;
    /**
     * Amounts are double, so decimal prices are stored as binary approximations; for example 0.1 +
     * 0.2 gives 0.30000000000000004, so round or format them before showing or comparing.
     */
    private double priceTotal;
    private double pricePaid;
    private double freight;
    /**
     * The four dates are long values; an unset one reads as 0L, which callers must tell apart from
     * a real time.
     */
    private long createDate;
    private long paymentDate;
    private long deliveryDate;
    private long doneDate;
    private String expressNo;
    /**
     * Null when no consignee is set; the three lists below are likewise null, not empty, when
     * absent.
     */
    private ConsigneeBean consignee;
    private List<CommoditiesBean> commodities;
    private List<PayHistoriesBean> payHistories;
    private List<TopicsBean> topics;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getPriceTotal() {
        return priceTotal;
    }

    public double getPricePaid() {
        return pricePaid;
    }

    public double getFreight() {
        return freight;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public long getDoneDate() {
        return doneDate;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public List<CommoditiesBean> getCommodities() {
        return commodities;
    }

    public List<PayHistoriesBean> getPayHistories() {
        return payHistories;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    /**
     * Must stay Serializable, because serializing an order with a non-null consignee of a
     * non-serializable type throws NotSerializableException.
     */
    public static class ConsigneeBean implements Serializable {

        private String name;
        private String mobile;
        private String address;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class CommoditiesBean implements Serializable {

        private int id;
        private String name;
        private String picture;
        private String commoditySpecName;
        /**
         * No line total is stored; a caller multiplying salePrice by count gets, for example, 2 ×
         * 9.9 = 19.8 as a double with the same rounding caveat.
         */
        private int count;
        private double salePrice;
        private double originalPrice;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getCommoditySpecName() {
            return commoditySpecName;
        }

        public int getCount() {
            return count;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }
    }

    public static class PayHistoriesBean implements Serializable {

        private String name;
        private double price;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }

    public static class TopicsBean implements Serializable {

        private String topicName;
        private double ratePrice;

        public String getTopicName() {
            return topicName;
        }

        public double getRatePrice() {
            return ratePrice;
        }
    }
}
