/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. Turns an axis value into the label drawn for it.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Axis label maker.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
