/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. The data sets shown by a BarChart and how their value labels look.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All bars of a chart.
 */
public class BarData {

    private final List<BarDataSet> dataSets = new ArrayList<>();
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets.addAll(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Size of the value labels, in dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
