package com.melleria.shop.yz.haibe.even;

/**
 * Reply of user/myinviteCode: my invite code and the app download url.
 */
public class InviteCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Invite code and app url.
     */
    public static class DataBean {

        private String inviteCode;
        private String appUrl;

        public String getInviteCode() {
            return inviteCode;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }
}
