/*
 * Holds a user's profile as read-only fields, including an access token, identity and contact
 * details, a role id, money amounts and three push switches. Nothing here writes the fields, so
 * unset ones stay null, 0 or false.
 */
package com.melleria.shop.yz.entity;

import java.math.BigDecimal;

/**
 * 用户资料（登录结果与用户信息共用）
 */
public class UserBean {

    private int id;
    private String accessToken;
    private String phone;
    private String username;
    private String chinaName;
    private String userImage;
    private int sex;
    private long birthday;
    private int roleId;
    /**
     * balance is a BigDecimal and keeps exact decimals, while the two amounts below are double and
     * approximate; compare balance with compareTo, since equals also checks scale, so 1.0 and 1.00
     * are not equal.
     */
    private BigDecimal balance;
    private double divideTotalAmount;
    private double usableDivideTotalAmount;
    private boolean pushAd;
    private boolean pushOrder;
    private boolean pushCard;

    public int getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getChinaName() {
        return chinaName;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getSex() {
        return sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getRoleId() {
        return roleId;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public double getDivideTotalAmount() {
        return divideTotalAmount;
    }

    public double getUsableDivideTotalAmount() {
        return usableDivideTotalAmount;
    }

    public boolean isPushAd() {
        return pushAd;
    }

    public boolean isPushOrder() {
        return pushOrder;
    }

    public boolean isPushCard() {
        return pushCard;
    }
}
