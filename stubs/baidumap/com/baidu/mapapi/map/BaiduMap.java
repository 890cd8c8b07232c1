/*
 * Stand-in for the Baidu Map SDK in this project: the SDK is not served by any registry here.
 * Draws nothing: it keeps its overlays and its info window, while the map status and the listeners
 * are accepted and dropped, since no map is drawn, moved or tapped.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Map of the stand-in.
 */
public class BaiduMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;

    BaiduMap() {
    }

    /** Builds and keeps the overlay the options describe (a Marker for MarkerOptions). */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes the overlays and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    /** Keeps the info window; nothing is drawn. */
    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Moves nothing; listeners are not called. */
    public void setMapStatus(MapStatusUpdate update) {
    }

    /** Not kept: the map never moves, so the listener is never called. */
    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    /** Not kept: no marker is drawn, so none can be tapped. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /**
     * Told when the map status (center, zoom) starts changing, changes and has changed.
     */
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    /**
     * Told when a marker is tapped; returns true when it handled the tap.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
