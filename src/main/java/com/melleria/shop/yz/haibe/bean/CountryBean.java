package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of area/area/province/city/district: the province, city and district tree.
 */
public class CountryBean {

    private int code;
    private String message;
    private List<ProvinceBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ProvinceBean> getData() {
        return data;
    }

    /**
     * A province: its picker text and its cities.
     */
    public static class ProvinceBean {

        private String pickerViewText;
        private List<AreaBean> children;

        public String getPickerViewText() {
            return pickerViewText;
        }

        public List<AreaBean> getChildren() {
            return children;
        }
    }

    /**
     * A city or district: its name and, for a city, its districts.
     */
    public static class AreaBean {

        private String label;
        private List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }
    }
}
