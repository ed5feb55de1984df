/*
 * Tracking info: a logo and a list of status entries, each a status text and a time string.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 物流信息
 */
public class Express {

    private String logo;
    private List<ListBean> list;

    public String getLogo() {
        return logo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String status;
        /**
         * The time is a string as sent; nothing here parses or orders it.
         */
        private String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
