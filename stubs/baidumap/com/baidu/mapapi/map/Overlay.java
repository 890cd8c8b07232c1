/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Something placed on the map; carries an extra-info Bundle for the app.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Base of the overlays made by BaiduMap.addOverlay.
 */
public abstract class Overlay {

    private Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
