/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * A plain FrameLayout that draws no map; it owns its BaiduMap object.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Map view of the stand-in, made by layout inflation: an empty frame plus its BaiduMap.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing to resume: no map is drawn. */
    public void onResume() {
    }

    /** Nothing to pause: no map is drawn. */
    public void onPause() {
    }

    /** Nothing to release: no map is drawn. */
    public void onDestroy() {
    }
}
