/*
 * Stand-in for the Baidu Location SDK in this project: the SDK is not served by any registry here.
 * Receives location fixes (the LocationClient stand-in never sends any).
 */
package com.baidu.location;

/**
 * Location callback of the stand-in.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
