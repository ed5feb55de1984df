/*
 * Holds one delivery address as read-only fields: recipient, phone, an area text with three area
 * codes, the detailed address and a default flag. It implements Serializable, so it can be stored
 * or passed as a serialized object.
 */
package com.melleria.shop.yz.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class UserAddress implements Serializable {

    private int id;
    private String userName;
    private String userPhone;
    private String area;
    private String areaCode;
    private String areaCodeCity;
    private String areaCodeAreas;
    private String detailedAddress;
    /**
     * A boolean that reads false when unset, so a missing value looks the same as not default.
     */
    private boolean defaultAddress;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaCodeCity() {
        return areaCodeCity;
    }

    public String getAreaCodeAreas() {
        return areaCodeAreas;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }
}
