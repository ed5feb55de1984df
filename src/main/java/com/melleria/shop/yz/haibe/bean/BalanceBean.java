package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of balance/find: code, message and a page of balance records.
 */
public class BalanceBean {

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
     * Page of balance records.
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
         * One balance record; no field is read yet.
         */
        public static class ContentBean {
        }
    }
}
