/*
 * Models one page of notices as read-only data: the outer object holds the page's list and its two
 * totals, and each ContentBean holds one notice. With no setters or constructors, the fields can
 * only be filled by reflection, so unset ones read as null or zero.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 用户消息（分页）
 */
public class NoticesBean {

    /**
     * Null, not empty, when no list has been set.
     */
    private List<ContentBean> content;
    private int totalPages;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public static class ContentBean {

        private int id;
        private String title;
        private String content;
        private long createDate;
        private String msgType;
        private String orderNo;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
