/*
 * Stand-in for the Baidu Location SDK in this project: the SDK is not served by any registry here.
 * Uses no positioning: start() reports one fixed made-up point to every registered listener,
 * on the calling thread; stop() ends that.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client of the stand-in.
 */
public class LocationClient {

    /** The fixed point reported by start(). */
    public static final double DEFAULT_LATITUDE = 29.159141;
    public static final double DEFAULT_LONGITUDE = 105.384235;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Marks the client started and reports the fixed point once; does nothing if already started. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(defaultLocation());
        }
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private static BDLocation defaultLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(DEFAULT_LATITUDE);
        location.setLongitude(DEFAULT_LONGITUDE);
        location.setRadius(30f);
        location.setCoorType("bd09ll");
        return location;
    }
}
