package com.melleria.shop.yz.model;

/**
 * Request body of base/smssend: phone and purpose (2 forgot password, 4 SMS login, 5 change phone).
 */
public class SMSParam {

    private String account;
    private int type;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setType(int type) {
        this.type = type;
    }
}
