/*
 * Holds one page of withdrawal records: the outer class has the page list and page count, and each
 * ContentBean is one record with bank details, amount, status and creation time. Fields have no
 * setters, so unset ones stay null or zero.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 提现记录（分页）
 */
public class TixianBean {

    private List<ContentBean> content;
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static class ContentBean {

        private String bankUserName;
        private String bankName;
        private String bankCard;
        /**
         * A double, so the amount is a binary approximation; round it before display.
         */
        private double withdrawalAmout;
        private String status;
        private long createDate;

        public String getBankUserName() {
            return bankUserName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public double getWithdrawalAmout() {
            return withdrawalAmout;
        }

        public String getStatus() {
            return status;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
