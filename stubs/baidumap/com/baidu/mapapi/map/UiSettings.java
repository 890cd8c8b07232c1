/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Accepts the gesture switches the app sets; no map is drawn, so none is kept.
 */
package com.baidu.mapapi.map;

/**
 * Gesture settings of the map stand-in.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
