package com.melleria.shop.yz.model;

/**
 * Request body of user/modityPwd: account, SMS code and new password.
 */
public class ResetPwdParam {

    private String account;
    private String code;
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
