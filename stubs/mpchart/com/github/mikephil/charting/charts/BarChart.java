/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. A View that draws its BarData on a Canvas: one bar per entry at its x position (height
 * from zero to y, coloured by its data set), the value above each bar, the x-axis labels (from
 * the axis formatter) below the bars, optional vertical grid lines, and, when enabled, the
 * legend (bottom left). No description text, touch, zoom or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Bar chart view.
 */
public class BarChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private BarData data;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (BarDataSet set : data.getDataSets()) {
            if (!set.getValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = 10 * density;
        if (!hasEntries()) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(12 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No data", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }

        // Value range of the entries; bars grow from zero.
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = 0;
        float maxY = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }

        // Plot area inside room for labels and legend.
        float pad = 8 * density;
        float labelRow = textSize + pad;
        boolean labelsAtBottom = xAxis.isEnabled();
        boolean footer = legend.isEnabled();
        float valueRow = data.getValueTextSize() * density + pad;
        float left = pad;
        float right = getWidth() - pad;
        float top = pad + valueRow;
        float bottom = getHeight() - pad - (labelsAtBottom ? labelRow : 0) - (footer ? labelRow : 0);
        if (right <= left || bottom <= top) {
            return;
        }

        float slots = maxX - minX + 1;
        float slotWidth = (right - left) / slots;
        float zeroY = bottom - (0 - minY) / (maxY - minY) * (bottom - top);

        // Grid lines and labels of the x axis, one per granularity step.
        float step = Math.max(1f, xAxis.getGranularity());
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.DKGRAY);
        for (float x = minX; x <= maxX; x += step) {
            float cx = left + (x - minX + 0.5f) * slotWidth;
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(cx, top, cx, bottom, linePaint);
            }
            if (xAxis.isEnabled()) {
                String label = formatter != null ? formatter.getFormattedValue(x, xAxis) : format(x);
                float ly = bottom + pad / 2 + textSize;
                canvas.drawText(label == null ? "" : label, cx, ly, textPaint);
            }
        }
        canvas.drawLine(left, zeroY, right, zeroY, linePaint);

        // Bars with their values; several data sets share each slot side by side.
        int setCount = data.getDataSets().size();
        float groupWidth = slotWidth * 0.85f;
        float barWidth = groupWidth / setCount;
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density);
        for (int s = 0; s < setCount; s++) {
            BarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry e = set.getValues().get(i);
                float barLeft = left + (e.getX() - minX) * slotWidth
                        + (slotWidth - groupWidth) / 2 + s * barWidth;
                float barTop = bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top);
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, Math.min(barTop, zeroY), barLeft + barWidth,
                        Math.max(barTop, zeroY), barPaint);
                canvas.drawText(format(e.getY()), barLeft + barWidth / 2,
                        Math.min(barTop, zeroY) - pad / 2, textPaint);
            }
        }

        // Legend (bottom left).
        float footY = getHeight() - pad;
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.DKGRAY);
        if (legend.isEnabled()) {
            float x = left;
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (BarDataSet set : data.getDataSets()) {
                barPaint.setColor(set.getColor(0));
                canvas.drawRect(x, footY - textSize, x + textSize, footY, barPaint);
                x += textSize + pad / 2;
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, footY, textPaint);
                x += textPaint.measureText(label) + pad;
            }
        }    }

    /** Whole numbers without decimals, others with one. */
    private static String format(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
