/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. The legend of a chart; BarChart draws each data set's colour and label at the bottom left
 * when enabled.
 */
package com.github.mikephil.charting.components;

/**
 * Chart legend.
 */
public class Legend extends ComponentBase {
}
