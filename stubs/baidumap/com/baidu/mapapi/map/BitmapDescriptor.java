/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * An icon for a marker; here only the drawable resource id it was made from.
 */
package com.baidu.mapapi.map;

/**
 * Marker icon of the map stand-in.
 */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
