/*
 * Holds a star ranking reply as read-only nested objects: one DataBean pairs the caller's own
 * strength with a list of ranked users, and each user carries a name, a balance and a strength,
 * all kept as text.
 */
package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of star/starRanking: my strength and the star ranking.
 */
public class StarRankBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * My strength and the ranking list.
     */
    public static class DataBean {

        private String strength;
        /**
         * The list stays in whatever order it was filled; nothing here sorts it by strength, and
         * it reads null if never set.
         */
        private List<StarRankingsListBean> starRankingsList;

        public String getStrength() {
            return strength;
        }

        public List<StarRankingsListBean> getStarRankingsList() {
            return starRankingsList;
        }

        /**
         * One ranked user.
         */
        public static class StarRankingsListBean {

            private String chinaName;
            private String balance;
            private String strength;

            public String getChinaName() {
                return chinaName;
            }

            public String getBalance() {
                return balance;
            }

            public String getStrength() {
                return strength;
            }
        }
    }
}
