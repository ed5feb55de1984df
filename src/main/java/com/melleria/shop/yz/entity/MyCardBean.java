/*
 * Cards usable for an order under data, each item a UserCard with nothing added.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 下单可用的卡，整个响应体 {data}
 */
public class MyCardBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 字段同 UserCard
     */
    public static class DataBean extends UserCard {
    }
}
