package com.galtebex.luzhou.util;

/**
 * Distances between points of the map.
 */
public class MapUtil {

    private static final double EARTH_RADIUS_METERS = 6378137;

    /**
     * The great-circle distance in meters between two points given in degrees.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1);
        double b = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((b - a) / 2), 2)
                + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
