/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. A labelled list of bars and the colours they take in turn (bar i gets colour i modulo the
 * number of colours).
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars of one series.
 */
public class BarDataSet {

    private final List<BarEntry> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<BarEntry>() : values;
        this.label = label;
        colors.add(0xFF8CC2EA);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    /** Colour of the bar at the given index. */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF8CC2EA : colors.get(index % colors.size());
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }
}
