/*
 * Holds one page of strength changes: DataBean carries this page's entries and the total page
 * count, and each entry gives a message, a strength amount and a creation date, all as text.
 */
package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of strength/strength/find: a page of strength changes.
 */
public class StrengthsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Page of strength changes.
     */
    public static class DataBean {

        private List<ContentBean> content;
        /**
         * Lets a pager know when to stop asking for more pages; it reads 0 when never set.
         */
        private int totalPages;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One strength change.
         */
        public static class ContentBean {

            private String message;
            private String strength;
            private String createDate;

            public String getMessage() {
                return message;
            }

            public String getStrength() {
                return strength;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
