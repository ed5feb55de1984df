/*
 * Holds the consignee part of an order request through write-only setters. Every field is a
 * String, including mobile and areaCode, so leading zeros are kept.
 */
package com.melleria.shop.yz.model;

/**
 * Consignee of an order: name, phone, region code and address.
 */
public class ConsumerInfoBean {

    private String name;
    private String mobile;
    private String areaCode;
    private String address;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
