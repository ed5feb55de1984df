/*
 * Suggestion words from the data key, each item holding one word string.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 搜索联想词，整个响应体 {data}
 */
public class LikeSearch {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String word;

        public String getWord() {
            return word;
        }
    }
}
