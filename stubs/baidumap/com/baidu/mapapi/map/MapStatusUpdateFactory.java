/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Makes MapStatusUpdate objects.
 */
package com.baidu.mapapi.map;

/**
 * Factory of status updates of the map stand-in.
 */
public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate();
    }
}
