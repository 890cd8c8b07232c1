/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * A marker on the map: position, icon and the extra info Bundle.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Marker of the map stand-in, returned by BaiduMap.addOverlay for MarkerOptions.
 */
public final class Marker extends Overlay {

    private final LatLng position;
    private BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
