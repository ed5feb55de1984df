/*
 * Holds the star wallet reply: DataBean gives the balance text, the frozen count and the wallet
 * address, plus a list of balance records. Unlike WelleBean and DataBean, each record has setters
 * and is Serializable, so a single record can be edited and handed to another screen on its own,
 * without the rest of the wallet.
 */
package com.melleria.shop.yz.haibe.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/myStarWalletInfo: the star wallet.
 */
public class WelleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Balance text, frozen count, wallet address and balance records.
     */
    public static class DataBean {

        private String yzBtc;
        private String frozenNum;
        private String address;
        /**
         * Reads null if never set; nothing here replaces it with an empty list.
         */
        private List<UserBalanceListBean> userBalanceList;

        public String getYzBtc() {
            return yzBtc;
        }

        public String getFrozenNum() {
            return frozenNum;
        }

        public String getAddress() {
            return address;
        }

        public List<UserBalanceListBean> getUserBalanceList() {
            return userBalanceList;
        }

        /**
         * One balance record; passed to TransactionDetailActivity as the "balanceBean" extra.
         */
        public static class UserBalanceListBean implements Serializable {

            /**
             * Every record field is text, including the amount in balance, so callers parse it
             * before summing.
             */
            private String sno;
            private String balance;
            /**
             * type is a free string; no set of values is defined here.
             */
            private String type;
            private String orderNo;
            private String createDate;
            private String changeTitle;

            public String getSno() {
                return sno;
            }

            /**
             * The setters only assign: they do no parsing or checking, so any string, null
             * included, is kept.
             */
            public void setSno(String sno) {
                this.sno = sno;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getChangeTitle() {
                return changeTitle;
            }

            public void setChangeTitle(String changeTitle) {
                this.changeTitle = changeTitle;
            }
        }
    }
}
