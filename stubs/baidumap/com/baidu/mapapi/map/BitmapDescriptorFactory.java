/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Makes BitmapDescriptor objects from resource ids; nothing is decoded.
 */
package com.baidu.mapapi.map;

/**
 * Icon factory of the map stand-in.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
