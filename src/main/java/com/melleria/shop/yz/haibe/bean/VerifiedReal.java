package com.melleria.shop.yz.haibe.bean;

/**
 * Reply of user/realNameAuth: the real-name state.
 */
public class VerifiedReal {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * status is SUCCESS, FAIL, NO or MORE; message is the RPSDK token, or the tip for MORE.
     */
    public static class DataBean {

        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }
    }
}
