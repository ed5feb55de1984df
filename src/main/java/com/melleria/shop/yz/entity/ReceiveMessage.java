/*
 * Holds one pushed message as read-only strings plus an int type code; with no setters, fields
 * stay null or 0 unless reflection fills them.
 */
package com.melleria.shop.yz.entity;

/**
 * 个推透传消息
 */
public class ReceiveMessage {

    private String id;
    private String title;
    private int pushMsgType;
    private String msgBody;
    private String msgTopic;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPushMsgType() {
        return pushMsgType;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public String getMsgTopic() {
        return msgTopic;
    }
}
