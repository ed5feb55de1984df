/*
 * Holds the usable card types from the data key as CardBean items.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 商品可用的卡券，整个响应体 {data}
 */
public class Card {

    private List<CardBean> data;

    public List<CardBean> getData() {
        return data;
    }
}
