/*
 * Stand-in for the Baidu Location SDK in this project: the SDK is not served by any registry here.
 * A location fix: point, accuracy radius, coordinate type and location type code.
 */
package com.baidu.location;

/**
 * Location fix of the stand-in.
 */
public class BDLocation {

    private double latitude;
    private double longitude;
    private float radius;
    private String coorType;
    private int locType;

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

    /** Accuracy radius in meters. */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }
}
