package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of star/trade/startTradeReport: the daily average trade prices.
 */
public class TradeReportBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Page of daily reports.
     */
    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Average price of one day.
         */
        public static class ContentBean {

            private String averagePrice;
            private String createDate;

            public String getAveragePrice() {
                return averagePrice;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
