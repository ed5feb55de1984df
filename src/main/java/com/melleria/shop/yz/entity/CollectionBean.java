/*
 * One page of items, each holding a Commodity in one of two fields, plus the total page count.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 收藏/足迹（分页）
 */
public class CollectionBean {

    private List<ContentBean> content;
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * 收藏用 dto，足迹用 commodityInfoDto
     */
    public static class ContentBean {

        private Commodity dto;
        /**
         * The field that was not sent stays null, so read the one that matches the list.
         */
        private Commodity commodityInfoDto;

        public Commodity getDto() {
            return dto;
        }

        public Commodity getCommodityInfoDto() {
            return commodityInfoDto;
        }
    }
}
