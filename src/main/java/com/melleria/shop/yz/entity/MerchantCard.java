/*
 * One page of merchant card entries reusing CardTrickBean, with the total page count.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 商户卡券列表（分页）
 */
public class MerchantCard {

    private List<CardTrickBean> content;
    private int totalPages;

    public List<CardTrickBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
