package com.melleria.shop.yz.haibe.bean;

/**
 * Plain reply envelope: code, message and a data value of any type.
 */
public class SimpleBean {

    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
