/*
 * Product record used by the goods, favourite, like and new-item lists, holding names, images,
 * prices, promotion flags and a spec table. Attributes list the choices for each attribute, and
 * specs map a combination of those choices to its own prices. A caller picks one value per
 * attribute, builds the joined string and looks up the spec whose value matches it.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 商品
 */
public class Commodity {

    private int id;
    private String commodityName;
    private String description;
    private String mainUrl;
    private String listUrl;
    /**
     * Product-level prices; a chosen spec carries its own pair, which can differ.
     */
    private double priceSale;
    private double priceOriginal;
    private double discount;
    private double favourable;
    private int saleSum;
    private String commodityStatus;
    private int topicId;
    /**
     * reduce and isReduce are separate keys with separate getters, isReduce() and isIsReduce(), so
     * pick the getter by key.
     */
    private boolean reduce;
    private boolean isReduce;
    private boolean promotion;
    private boolean topicOnLineIf;
    /**
     * Null when the key is missing; with no specs, no combination of values can be matched to a
     * price.
     */
    private List<CommoditySpecListBean> commoditySpecList;
    private List<CommodityAttributeListBean> commodityAttributeList;

    public int getId() {
        return id;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getDescription() {
        return description;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getListUrl() {
        return listUrl;
    }

    public double getPriceSale() {
        return priceSale;
    }

    public double getPriceOriginal() {
        return priceOriginal;
    }

    public double getDiscount() {
        return discount;
    }

    public double getFavourable() {
        return favourable;
    }

    public int getSaleSum() {
        return saleSum;
    }

    public String getCommodityStatus() {
        return commodityStatus;
    }

    public int getTopicId() {
        return topicId;
    }

    public boolean isReduce() {
        return reduce;
    }

    public boolean isIsReduce() {
        return isReduce;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public boolean isTopicOnLineIf() {
        return topicOnLineIf;
    }

    public List<CommoditySpecListBean> getCommoditySpecList() {
        return commoditySpecList;
    }

    public List<CommodityAttributeListBean> getCommodityAttributeList() {
        return commodityAttributeList;
    }

    /**
     * 规格，value 为所选属性值 id 以 "-" 相连
     */
    public static class CommoditySpecListBean {

        private int id;
        private String name;
        /**
         * For value ids 12 and 34 this reads "12-34"; the order of the ids is not fixed by this
         * class, so matching must build the string the same way.
         */
        private String value;
        private double priceSale;
        private double priceOriginal;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public double getPriceSale() {
            return priceSale;
        }

        public double getPriceOriginal() {
            return priceOriginal;
        }
    }

    /**
     * One attribute name with its selectable values, each an int id and a display string.
     */
    public static class CommodityAttributeListBean {

        private String attributeName;
        private List<CommodityAttributeValueListBean> commodityAttributeValueList;

        public String getAttributeName() {
            return attributeName;
        }

        public List<CommodityAttributeValueListBean> getCommodityAttributeValueList() {
            return commodityAttributeValueList;
        }

        public static class CommodityAttributeValueListBean {

            private int id;
            private String value;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
