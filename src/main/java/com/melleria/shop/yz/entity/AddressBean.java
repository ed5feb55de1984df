/*
 * Holds the address list from the data key; null when missing.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 收货地址列表，整个响应体 {data}
 */
public class AddressBean {

    private List<UserAddress> data;

    public List<UserAddress> getData() {
        return data;
    }
}
