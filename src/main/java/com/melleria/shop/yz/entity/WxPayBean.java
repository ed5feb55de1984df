/*
 * Wraps a signed payment request in a data field; SignRequest holds six strings, the timestamp
 * among them as text, and nothing here sets or checks them.
 */
package com.melleria.shop.yz.entity;

/**
 * 微信统一下单结果，整个响应体 {data}
 */
public class WxPayBean {

    private SignRequest data;

    public SignRequest getData() {
        return data;
    }

    public static class SignRequest {

        private String partnerid;
        private String prepayid;
        private String wxPackage;
        private String noncestr;
        private String timestamp;
        /**
         * Returned as held; nothing here computes or verifies it.
         */
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getWxPackage() {
            return wxPackage;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
