/*
 * One page of new products in content, each a Commodity.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 新品（分页）
 */
public class NewSend {

    private List<Commodity> content;

    public List<Commodity> getContent() {
        return content;
    }
}
