/*
 * One page of products in commodityList, with the total page count, which is zero when missing.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 商品列表（分页）
 */
public class Goods {

    private List<Commodity> commodityList;
    private int totalPages;

    public List<Commodity> getCommodityList() {
        return commodityList;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
