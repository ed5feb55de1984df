package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Data of user/myBalanceWalletInfo: the balance total, the withdrawals left this week
 * and one page of the balance records, with the number of pages.
 */
public class BalanceWalle {

    private String totalBalance;
    private int withdrawNum;
    private List<RecordListBean> recordList;
    private int totalPages;

    public String getTotalBalance() {
        return totalBalance;
    }

    public int getWithdrawNum() {
        return withdrawNum;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * One balance change; type is add, sub, withdraw and so on.
     */
    public static class RecordListBean {

        private String amount;
        private String changeTitle;
        private String createDate;
        private String orderNo;
        private String serialNumber;
        private String type;

        public String getAmount() {
            return amount;
        }

        public String getChangeTitle() {
            return changeTitle;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getType() {
            return type;
        }
    }
}
