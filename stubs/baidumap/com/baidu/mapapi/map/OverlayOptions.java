/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Describes an overlay to add with BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

/**
 * Base of the overlay descriptions.
 */
public abstract class OverlayOptions {

    /** Makes the overlay these options describe. */
    abstract Overlay createOverlay();
}
