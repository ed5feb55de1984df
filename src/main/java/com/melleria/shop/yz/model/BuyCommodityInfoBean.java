package com.melleria.shop.yz.model;

/**
 * The single commodity of a "buy now" order: commodity, spec, quantity and buyer.
 */
public class BuyCommodityInfoBean {

    private Integer commodityId;
    private Integer specId;
    private Integer commoditySum;
    private Integer userId;

    public void setCommodityId(Integer commodityId) {
        this.commodityId = commodityId;
    }

    public void setSpecId(Integer specId) {
        this.specId = specId;
    }

    public void setCommoditySum(Integer commoditySum) {
        this.commoditySum = commoditySum;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
