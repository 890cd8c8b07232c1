package com.galtebex.luzhou.entity.statics;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels a bar chart's x axis with the month kept as each bar's data ("2019-05"); the axis value
 * is the bar's index.
 */
public class MonthFormatter implements IAxisValueFormatter {

    private final List<BarEntry> entries;

    public MonthFormatter(List<BarEntry> entries) {
        this.entries = entries;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index >= 0 && index < entries.size() ? String.valueOf(entries.get(index).getData()) : "";
    }
}
