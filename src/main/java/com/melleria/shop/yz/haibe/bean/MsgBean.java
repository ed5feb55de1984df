package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of message/user/list: a page of the user's messages.
 */
public class MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Page of messages; totalElements is the message count.
     */
    public static class DataBean {

        private List<ContentBean> content;
        private int totalElements;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        /**
         * One message; msgType tells which screen it belongs to.
         */
        public static class ContentBean {

            private String content;
            private String createDate;
            private String msgType;
            private String orderNo;

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getOrderNo() {
                return orderNo;
            }
        }
    }
}
