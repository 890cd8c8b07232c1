/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * A marker on the map; it keeps only the extra info Bundle (see Overlay), as no icon is drawn.
 */
package com.baidu.mapapi.map;

/**
 * Marker of the map stand-in, returned by BaiduMap.addOverlay for MarkerOptions.
 */
public final class Marker extends Overlay {

    Marker() {
    }

    /** Accepted and not kept: no icon is drawn. */
    public void setIcon(BitmapDescriptor icon) {
    }
}
