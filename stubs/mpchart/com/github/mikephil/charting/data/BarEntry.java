/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. One bar: its x position, height (y) and an optional data object.
 */
package com.github.mikephil.charting.data;

/**
 * A bar value.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
