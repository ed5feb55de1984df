package com.melleria.shop.yz.haibe.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of article/list: data.content holds the notice or the ordinary articles.
 */
public class ArticleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Page of articles.
     */
    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One article; passed to ArticleActivity as the "data" extra.
         */
        public static class ContentBean implements Serializable {

            private String title;
            private String content;
            private String image;
            private boolean isNotice;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public boolean isIsNotice() {
                return isNotice;
            }
        }
    }
}
