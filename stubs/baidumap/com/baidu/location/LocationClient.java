/*
 * Stand-in for the Baidu Location SDK in this project: the SDK is not served by any registry here.
 * Uses no positioning: once started, it reports one default point to its listeners.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client of the stand-in.
 */
public class LocationClient {
    /** The default point (the app's map centre), in Baidu coordinates. */
    private static final double LATITUDE = 29.159141;
    private static final double LONGITUDE = 105.384235;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Reports the default point to every listener. */
    public void start() {
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(new BDLocation(LATITUDE, LONGITUDE));
        }
    }

    public void stop() {
    }
}
