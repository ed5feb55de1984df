/*
 * Merchant types, each an int id and a name.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 商户类型，整个响应体 {data}
 */
public class MerchantType {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        /**
         * The only constructor sets name and leaves id at zero, so entries built locally, e.g. new
         * DataBean("All"), have id 0.
         */
        public DataBean(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
