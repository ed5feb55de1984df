/*
 * Response model for an invitation history request: a numeric code and a message wrap a DataBean
 * holding invitation and reward totals plus the list of invited users. Every class here implements
 * Serializable, so the whole tree can go through Java serialization as one object. Serialization
 * needs each nested type to be Serializable as well. Fields are plain values with no validation.
 */
package com.melleria.shop.yz.haibe.bean;

import java.io.Serializable;
import java.util.List;

public class InviteHistory implements Serializable {


    /**
     * Status code returned with the response; this class does not interpret it.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Totals for the invitation data. Most counts are kept as strings, while rewardStar and
     * totalRewardStar are ints, so callers must parse the string ones before doing arithmetic.
     */
    public static class DataBean implements Serializable {

        private String totalInviteStar;
        private String totalTributeStar;
        private String rewardExplain;
        private String totalInviteUserNum;
        private String onceMoreInviteUser;
        /**
         * An int here, while ExtractConfiguration keeps its rewardStar as a double; converting the
         * double to this int truncates any fraction, so 2.9 becomes 2.
         */
        private int rewardStar;
        private String fitRewardUserNum;
        private int totalRewardStar;
        /**
         * Stays null until set, so callers iterating it must handle both null and an empty list.
         */
        private List<InviteUserListBean> inviteUserList;

        public String getTotalInviteStar() {
            return totalInviteStar;
        }

        public void setTotalInviteStar(String totalInviteStar) {
            this.totalInviteStar = totalInviteStar;
        }

        public String getTotalTributeStar() {
            return totalTributeStar;
        }

        public void setTotalTributeStar(String totalTributeStar) {
            this.totalTributeStar = totalTributeStar;
        }

        public String getRewardExplain() {
            return rewardExplain;
        }

        public void setRewardExplain(String rewardExplain) {
            this.rewardExplain = rewardExplain;
        }

        public String getOnceMoreInviteUser() {
            return onceMoreInviteUser;
        }

        public void setOnceMoreInviteUser(String onceMoreInviteUser) {
            this.onceMoreInviteUser = onceMoreInviteUser;
        }

        public int getRewardStar() {
            return rewardStar;
        }

        public void setRewardStar(int rewardStar) {
            this.rewardStar = rewardStar;
        }

        public String getTotalInviteUserNum() {
            return totalInviteUserNum;
        }

        public void setTotalInviteUserNum(String totalInviteUserNum) {
            this.totalInviteUserNum = totalInviteUserNum;
        }

        public String getFitRewardUserNum() {
            return fitRewardUserNum;
        }

        public void setFitRewardUserNum(String fitRewardUserNum) {
            this.fitRewardUserNum = fitRewardUserNum;
        }

        public int getTotalRewardStar() {
            return totalRewardStar;
        }

        public void setTotalRewardStar(int totalRewardStar) {
            this.totalRewardStar = totalRewardStar;
        }

        public List<InviteUserListBean> getInviteUserList() {
            return inviteUserList;
        }

        public void setInviteUserList(List<InviteUserListBean> inviteUserList) {
            this.inviteUserList = inviteUserList;
        }

        /**
         * One invited user; each instance is an element of inviteUserList.
         */
        public static class InviteUserListBean implements Serializable {

            private String headPortraitUrl;
            private String userName;
            private String note;
            /**
             * Defaults to 0, which cannot be told apart from an explicit zero.
             */
            private int starValue;
            private String phone;
            /**
             * inviteTime and rewardDate are stored as long and read 0 when never set.
             */
            private long inviteTime;
            /**
             * Free text; no status values are defined here.
             */
            private String rewardStatus;
            /**
             * Typed as Object, so it holds whatever value type was supplied, including null;
             * callers must check its runtime type before casting.
             */
            private Object userId;
            private long rewardDate;

            public String getHeadPortraitUrl() {
                return headPortraitUrl;
            }

            public void setHeadPortraitUrl(String headPortraitUrl) {
                this.headPortraitUrl = headPortraitUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public int getStarValue() {
                return starValue;
            }

            public void setStarValue(int starValue) {
                this.starValue = starValue;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public long getInviteTime() {
                return inviteTime;
            }

            public void setInviteTime(long inviteTime) {
                this.inviteTime = inviteTime;
            }

            public String getRewardStatus() {
                return rewardStatus;
            }

            public void setRewardStatus(String rewardStatus) {
                this.rewardStatus = rewardStatus;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public long getRewardDate() {
                return rewardDate;
            }

            public void setRewardDate(long rewardDate) {
                this.rewardDate = rewardDate;
            }
        }
    }
}
