package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Data of user/downUserList: a page of the users I invited.
 */
public class DownUser {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * An invited user and the stars earned from them.
     */
    public static class ContentBean {

        private String userName;
        private String phone;
        private String rewardStar;
        private String rewardTime;
        private String totalReward;

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getRewardStar() {
            return rewardStar;
        }

        public String getRewardTime() {
            return rewardTime;
        }

        public String getTotalReward() {
            return totalReward;
        }
    }
}
