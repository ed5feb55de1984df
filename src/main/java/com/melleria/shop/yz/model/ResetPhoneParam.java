package com.melleria.shop.yz.model;

/**
 * Request body of user/updatePhone: current account, SMS code and new phone.
 */
public class ResetPhoneParam {

    private String account;
    private String code;
    private String newPhone;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }
}
