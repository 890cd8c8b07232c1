/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * A pop-up view anchored at a point, moved up or down by yOffset pixels.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Info window of the map stand-in; BaiduMap only keeps it.
 */
public class InfoWindow {

    private final View view;
    private final LatLng position;
    private final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public View getView() {
        return view;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getYOffset() {
        return yOffset;
    }
}
