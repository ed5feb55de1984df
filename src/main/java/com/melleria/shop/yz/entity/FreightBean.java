/*
 * Freight settings: a named cost list plus two more values, all as strings.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 运费设置
 */
public class FreightBean {

    private List<FreightListBean> freightList;
    private String guDingFreight;
    private String manJian;

    public List<FreightListBean> getFreightList() {
        return freightList;
    }

    public String getGuDingFreight() {
        return guDingFreight;
    }

    public String getManJian() {
        return manJian;
    }

    public static class FreightListBean {

        private String name;
        /**
         * The cost is a string, so callers parse it before adding it to a total; null when
         * missing.
         */
        private String cost;

        public String getName() {
            return name;
        }

        public String getCost() {
            return cost;
        }
    }
}
