/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * A map status made with MapStatus.Builder: the center point (the zoom is accepted and not kept).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Center of the map stand-in.
 */
public final class MapStatus {

    public final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }

    /**
     * Builds a MapStatus; an unset center is null.
     */
    public static final class Builder {
        private LatLng target;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        /** Accepted and not kept: no map is drawn. */
        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target);
        }
    }
}
