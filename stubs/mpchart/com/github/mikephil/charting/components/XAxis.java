/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. The horizontal axis of a chart; BarChart draws its labels below the bars.
 */
package com.github.mikephil.charting.components;

/**
 * Horizontal axis.
 */
public class XAxis extends AxisBase {

    /** Where the labels are drawn; the app only puts them at the bottom. */
    public enum XAxisPosition {
        BOTTOM
    }

    /** BOTTOM is the only position, so there is nothing to change. */
    public void setPosition(XAxisPosition position) {
    }
}
