package com.melleria.shop.yz.haibe.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of receiverAddress/listAddress/{uid}: the user's delivery addresses.
 */
public class ReceiveBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One address; defaultAddress is "yes" or "no". Passed between the address screens as an extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String userName;
        private String userPhone;
        private String area;
        private String detailedAddress;
        private String defaultAddress;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getArea() {
            return area;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String isDefaultAddress() {
            return defaultAddress;
        }
    }
}
