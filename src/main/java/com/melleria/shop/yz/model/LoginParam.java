package com.melleria.shop.yz.model;

/**
 * Request body of user/login: phone and password.
 */
public class LoginParam {

    private String account;
    private String pwd;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
