package com.melleria.shop.yz.haibe.bean;

/**
 * Reply of the haibe order creation: the new order number and whether it must be paid.
 */
public class OrderNoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Order number and pay flag.
     */
    public static class DataBean {

        private String orderNo;
        private boolean needPay;

        public String getOrderNo() {
            return orderNo;
        }

        public boolean isNeedPay() {
            return needPay;
        }
    }
}
