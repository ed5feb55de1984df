/*
 * Two-level category tree. Each top item has a label, an int value and children, and each child
 * has a label, a value and an image URL.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 商品分类树，整个响应体 {data}
 */
public class Category {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String label;
        /**
         * The int value pairs with the label; it is zero when missing, which cannot be told apart
         * from a real value of zero.
         */
        private int value;
        /**
         * Only two levels exist, since children have no children list.
         */
        private List<ChildrenBeanX> children;

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {

            private String label;
            private int value;
            private String imageUrl;

            public String getLabel() {
                return label;
            }

            public int getValue() {
                return value;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
