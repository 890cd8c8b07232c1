/*
 * Stand-in for the Baidu Location SDK in this project: the SDK is not served by any registry here.
 * A location fix: the point, with no accuracy radius, coordinate type or location type code.
 */
package com.baidu.location;

/**
 * Location fix of the stand-in.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in meters. */
    public float getRadius() {
        return 0f;
    }

    public String getCoorType() {
        return null;
    }

    public int getLocType() {
        return 0;
    }
}
