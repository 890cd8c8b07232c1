/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * A change to apply to the map; the stand-in map never moves, so it holds nothing.
 */
package com.baidu.mapapi.map;

/**
 * Status update of the map stand-in, made by MapStatusUpdateFactory.
 */
public final class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
