/*
 * Holds one full order reply: DataBean carries the order's status, amounts, dates and express data
 * as strings, along with its item list and its consignee. The item type adds nothing of its own
 * and inherits every field and getter from the order list's item type, so an item here can be
 * passed anywhere that parent type is expected.
 */
package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of order/online/{no}/user: one order in full.
 */
public class OrderDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order, its payment and delivery state, items and consignee.
     */
    public static class DataBean {

        private String orderNo;
        private String orderStatus;
        private String pricePaid;
        /**
         * energy is a string like the prices; nothing here checks that it is numeric.
         */
        private String energy;
        private String orderDateTime;
        /**
         * Payment and delivery times are strings and read as null when the reply lacks them.
         */
        private String paymentDateTime;
        private String deliveryDateTime;
        private String expressCompany;
        private String expressNo;
        /**
         * Refers to this class's nested item type, whose parent resolves to the OrderBean in this
         * package and not the entity OrderBean, since that one is not imported.
         */
        private List<OrderCommodityListBean> orderCommodityList;
        private OrderConsigneeBean orderConsignee;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPricePaid() {
            return pricePaid;
        }

        public String getEnergy() {
            return energy;
        }

        public String getOrderDateTime() {
            return orderDateTime;
        }

        public String getPaymentDateTime() {
            return paymentDateTime;
        }

        public String getDeliveryDateTime() {
            return deliveryDateTime;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public List<OrderCommodityListBean> getOrderCommodityList() {
            return orderCommodityList;
        }

        public OrderConsigneeBean getOrderConsignee() {
            return orderConsignee;
        }

        /**
         * One ordered item, as in the order list.
         */
        public static class OrderCommodityListBean extends OrderBean.DataBean.ContentBean.OrderCommodityListBean {
        }

        /**
         * Consignee name, phone and address.
         */
        public static class OrderConsigneeBean {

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
    }
}
