package com.melleria.shop.yz.model;

/**
 * Request body of user/smsLogin: login type (0), phone and SMS code.
 */
public class LoginBySmsParam {

    private int loginType;
    private String account;
    private String validationCode;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }
}
