/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Keeps the gesture switches the app sets.
 */
package com.baidu.mapapi.map;

/**
 * Gesture settings of the map stand-in; both gestures start enabled.
 */
public class UiSettings {

    private boolean rotateGesturesEnabled = true;
    private boolean overlookingGesturesEnabled = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlookingGesturesEnabled;
    }
}
