/*
 * Wraps one page of Topic items and the page count; content reads as null when unset.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 专题列表（分页）
 */
public class TopicBean {

    private List<Topic> content;
    private int totalPages;

    public List<Topic> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
