/*
 * Holds a user profile reply: UserBean only wraps a DataBean, which carries identity, contact
 * details, wallet figures and the two receiving QR image urls. Every DataBean field is a string,
 * an int or a boolean, which keeps the whole profile serializable without extra work.
 */
package com.melleria.shop.yz.haibe.bean;

import java.io.Serializable;

/**
 * Reply of the haibe user/{uid}: the user's profile.
 */
public class UserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The profile; sex is -1 when unset. Passed to UserActivity as the "userBean" extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String username;
        private String chinaName;
        private String userImage;
        private String cardNo;
        private int sex;
        private String birthday;
        private String userAddress;
        private String invitationCode;
        /**
         * Balance, reward stars and strength are text, so callers parse them before any
         * arithmetic.
         */
        private String balance;
        private String rewardStar;
        private String strength;
        /**
         * alipayUrl and wxUrl are the image addresses drawn into the two QR pages of
         * MyQRCodeActivity.
         */
        private String alipayUrl;
        private String wxUrl;
        /**
         * Tells whether a trade password exists; a missing value reads false.
         */
        private boolean hasChargePwd;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getChinaName() {
            return chinaName;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getBalance() {
            return balance;
        }

        public String getRewardStar() {
            return rewardStar;
        }

        public String getStrength() {
            return strength;
        }

        public String getAlipayUrl() {
            return alipayUrl;
        }

        public String getWxUrl() {
            return wxUrl;
        }

        public boolean isHasChargePwd() {
            return hasChargePwd;
        }
    }
}
