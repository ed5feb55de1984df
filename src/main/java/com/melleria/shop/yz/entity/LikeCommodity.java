/*
 * One page of products in content, with the total page count for paging.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 猜你喜欢（分页）
 */
public class LikeCommodity {

    private List<Commodity> content;
    private int totalPages;

    public List<Commodity> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
