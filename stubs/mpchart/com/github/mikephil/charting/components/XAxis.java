/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. The horizontal axis of a chart and where its labels go.
 */
package com.github.mikephil.charting.components;

/**
 * Horizontal axis.
 */
public class XAxis extends AxisBase {

    /** Where the labels are drawn. */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
