/*
 * Mutable location: latitude, longitude and a title.
 */
package com.melleria.shop.yz.entity;

/**
 * 当前定位，以 JSON 缓存在 SP "itudeJson"
 */
public class MerchantBean {

    private double latitude;
    private double longitude;
    /**
     * Has a setter but no getter, so it is seen only through toString().
     */
    private String title;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // For example, 30.5, 120.1 and "Shop" print as MerchantBean{latitude=30.5,
        // longitude=120.1, title='Shop'}; a null title prints as 'null'.
        return "MerchantBean{latitude=" + latitude + ", longitude=" + longitude + ", title='" + title + "'}";
    }
}
