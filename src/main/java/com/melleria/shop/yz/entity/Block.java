/*
 * Nested layout config. Data holds blocks, each block has a type string and a list of contents,
 * and each content has a thumbnail, a title and a path.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 首页/卡券页的版块配置，整个响应体 {data}
 */
public class Block {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BlocksBean> blocks;

        public List<BlocksBean> getBlocks() {
            return blocks;
        }

        public static class BlocksBean {

            /**
             * The type is a plain string, not an enum, so any value from the server parses.
             */
            private String type;
            private List<ContentsBean> contents;

            public String getType() {
                return type;
            }

            public List<ContentsBean> getContents() {
                return contents;
            }

            public static class ContentsBean {

                private String thumbnail;
                private String title;
                /**
                 * The path stays a raw string; nothing here checks or resolves it.
                 */
                private String path;

                public String getThumbnail() {
                    return thumbnail;
                }

                public String getTitle() {
                    return title;
                }

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
