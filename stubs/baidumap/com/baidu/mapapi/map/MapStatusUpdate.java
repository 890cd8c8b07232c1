/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * A change to apply to the map: here always "move to this status".
 */
package com.baidu.mapapi.map;

/**
 * Status update of the map stand-in, made by MapStatusUpdateFactory.
 */
public final class MapStatusUpdate {

    private final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
