/*
 * Plain holder of one organisation's id, name, address and map position; its setters store values
 * without any check.
 */
package com.galtebex.luzhou.entity;

/**
 * A party organisation (department) as shown on the party map and in its name search.
 */
public class SysDept {
    private long id;
    private String name;
    private String address;
    /**
     * Longitude and latitude are separate plain doubles with no range check, and both stay 0.0
     * when never set.
     */
    private double longitude;
    private double latitude;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
