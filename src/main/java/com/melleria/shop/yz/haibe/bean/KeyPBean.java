package com.melleria.shop.yz.haibe.bean;

/**
 * The trade password typed in PwdDialog/PwdPopup and the key of the action it confirms;
 * sent in a PayEvent.
 */
public class KeyPBean {

    private String key;
    private String pwd;

    public KeyPBean(String key, String pwd) {
        this.key = key;
        this.pwd = pwd;
    }

    public String getKey() {
        return key;
    }

    public String getPwd() {
        return pwd;
    }
}
