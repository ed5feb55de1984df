/*
 * One page of reviews with paging counts. Each review carries user info, a star rating, text, a
 * spec name and a list of image URLs.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 商品评价（分页）
 */
public class Comment {

    private List<ContentBean> content;
    private int totalPages;
    /**
     * Given by the server, not computed from content.
     */
    private int numberOfElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public static class ContentBean {

        private String userNice;
        private String userImage;
        /**
         * An int with no range check here, so values outside the expected scale pass through.
         */
        private int star;
        private String content;
        private String specName;
        /**
         * Null when the key is missing, so check it before iterating.
         */
        private List<EvaluateImagesBean> evaluateImages;

        public String getUserNice() {
            return userNice;
        }

        public String getUserImage() {
            return userImage;
        }

        public int getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getSpecName() {
            return specName;
        }

        public List<EvaluateImagesBean> getEvaluateImages() {
            return evaluateImages;
        }

        public static class EvaluateImagesBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
