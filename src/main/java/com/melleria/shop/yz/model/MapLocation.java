/*
 * Immutable marker value: all four fields are set once in the constructor and exposed only through
 * getters, so a location cannot change after it is built. Latitude and longitude are plain doubles
 * with no range check.
 */
package com.melleria.shop.yz.model;

/**
 * A map marker: position, title and description. Sent to MapActivity as JSON.
 */
public class MapLocation {

    private double latitude;
    private double longitude;
    private String title;
    private String desc;

    public MapLocation(double latitude, double longitude, String title, String desc) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.desc = desc;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
