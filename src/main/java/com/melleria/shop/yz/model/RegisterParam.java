package com.melleria.shop.yz.model;

/**
 * Request body of user/register: phone, invitation code, password and SMS code.
 */
public class RegisterParam {

    private String account;
    private String invitationCode;
    private String password;
    private String code;

    public RegisterParam(String account, String invitationCode, String password, String code) {
        this.account = account;
        this.invitationCode = invitationCode;
        this.password = password;
        this.code = code;
    }
}
