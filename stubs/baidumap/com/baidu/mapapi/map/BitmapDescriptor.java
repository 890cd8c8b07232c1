/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * An icon for a marker; the stand-in draws no icon, so it holds nothing.
 */
package com.baidu.mapapi.map;

/**
 * Marker icon of the map stand-in, made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
