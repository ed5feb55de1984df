/*
 * Merchant detail with its card types: a nested merchant record with contact, place and business
 * types, plus CardTrickBean items.
 */
package com.melleria.shop.yz.entity;

import java.util.List;

/**
 * 商户详情及其卡券
 */
public class MerchantCardTrick {

    /**
     * This is the nested MerchantCardTrick.MerchantBean, not the top-level location class of the
     * same simple name in this package.
     */
    private MerchantBean merchant;
    private List<CardTrickBean> cardTypes;

    public MerchantBean getMerchant() {
        return merchant;
    }

    public List<CardTrickBean> getCardTypes() {
        return cardTypes;
    }

    /**
     * Has its own fields and getters only; it shares nothing with the top-level MerchantBean and
     * lacks its title and setters.
     */
    public static class MerchantBean {

        private String name;
        private String logo;
        private String description;
        private String address;
        /**
         * The open date is kept as a raw string, not parsed.
         */
        private String openDate;
        private String phone;
        private double latitude;
        private double longitude;
        /**
         * Each business type carries only a name.
         */
        private List<BusinessTypesBean> businessTypes;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescription() {
            return description;
        }

        public String getAddress() {
            return address;
        }

        public String getOpenDate() {
            return openDate;
        }

        public String getPhone() {
            return phone;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<BusinessTypesBean> getBusinessTypes() {
            return businessTypes;
        }

        public static class BusinessTypesBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
