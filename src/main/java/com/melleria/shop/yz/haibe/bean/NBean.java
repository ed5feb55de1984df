package com.melleria.shop.yz.haibe.bean;

/**
 * Push payload of the haibe part: title, message type, topic text and order number.
 */
public class NBean {

    private String title;
    private int pushMsgType;
    private String msgTopic;
    private String id;

    public String getTitle() {
        return title;
    }

    public int getPushMsgType() {
        return pushMsgType;
    }

    public String getMsgTopic() {
        return msgTopic;
    }

    public String getId() {
        return id;
    }
}
