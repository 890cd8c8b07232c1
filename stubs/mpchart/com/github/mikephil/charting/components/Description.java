/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. The description of a chart. The app only switches it off and sets no text, so BarChart
 * draws no description.
 */
package com.github.mikephil.charting.components;

/**
 * Chart description.
 */
public class Description extends ComponentBase {
}
