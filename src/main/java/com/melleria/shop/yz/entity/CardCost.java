/*
 * List of one card's spend records, each with an id, a long creation time and the balance used as
 * a double.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 某卡的消费记录，整个响应体 {data}
 */
public class CardCost {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private long createDate;
        /**
         * Numeric here, unlike the string useBalance in CostListBean.
         */
        private double useBalance;

        public int getId() {
            return id;
        }

        public long getCreateDate() {
            return createDate;
        }

        public double getUseBalance() {
            return useBalance;
        }
    }
}
