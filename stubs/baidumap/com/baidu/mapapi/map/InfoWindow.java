/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * A pop-up view anchored at a point, moved up or down by yOffset pixels.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Info window of the map stand-in; nothing shows it, so it holds nothing.
 */
public class InfoWindow {

    public InfoWindow(View view, LatLng position, int yOffset) {
    }
}
