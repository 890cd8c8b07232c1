/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * A point given as latitude and longitude in degrees.
 */
package com.baidu.mapapi.model;

/**
 * Geographic point of the map stand-in.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
