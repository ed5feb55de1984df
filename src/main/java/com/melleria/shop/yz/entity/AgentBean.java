/*
 * One page of agent split records, plus the total page count used for paging.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 代理分成记录（分页）
 */
public class AgentBean {

    private List<ContentBean> content;
    /**
     * Zero when missing, which leaves callers with no further pages to fetch.
     */
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static class ContentBean {

        private String merchantName;
        /**
         * Kept as a double, unlike the string amounts elsewhere, so it is ready for arithmetic.
         */
        private double divideAmout;
        private long payDate;

        public String getMerchantName() {
            return merchantName;
        }

        public double getDivideAmout() {
            return divideAmout;
        }

        public long getPayDate() {
            return payDate;
        }
    }
}
