/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. One point of a chart: x, y and an optional data object.
 */
package com.github.mikephil.charting.data;

/**
 * A chart value.
 */
public class Entry {

    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** The data object given with the value (the app keeps the month there for its axis labels). */
    public Object getData() {
        return data;
    }
}
