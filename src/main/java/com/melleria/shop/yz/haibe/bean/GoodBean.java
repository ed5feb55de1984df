/*
 * Holds one commodity reply: a code, a message and a DataBean with the commodity's id, names,
 * image url, prices and category. Only DataBean is Serializable, so it can be serialized on its
 * own, while the outer reply cannot be.
 */
package com.melleria.shop.yz.haibe.bean;

import java.io.Serializable;

/**
 * Reply of commodity/findOne/{id}: one commodity.
 */
public class GoodBean {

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
     * The commodity; passed to SendOrderActivity as the "goodData" extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String commodityName;
        private String mainUrl;
        /**
         * Prices are strings, so callers must parse them, for example with new BigDecimal, before
         * any arithmetic; a null or non-numeric value would throw at that point.
         */
        private String priceSale;
        private String priceOriginal;
        private int cateId;
        private String cateName;

        public int getId() {
            return id;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public String getPriceSale() {
            return priceSale;
        }

        public String getPriceOriginal() {
            return priceOriginal;
        }

        public int getCateId() {
            return cateId;
        }

        public String getCateName() {
            return cateName;
        }
    }
}
