/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Describes a marker; position and icon are accepted and not kept, as no marker is drawn.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Marker description of the map stand-in.
 */
public final class MarkerOptions extends OverlayOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Marker();
    }
}
