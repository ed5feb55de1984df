/*
 * One page of card types in content, reusing CardBean.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 可领取的卡券（分页）
 */
public class HomeCard {

    private List<CardBean> content;

    public List<CardBean> getContent() {
        return content;
    }
}
