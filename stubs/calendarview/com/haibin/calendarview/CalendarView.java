/*
 * Stand-in for CalendarView (com.haibin) in this project: the real library is not served by any
 * registry here. Draws the current month on a Canvas: a row of weekday initials (Sunday first)
 * and a grid of day numbers, with a filled circle behind the chosen day. Today is chosen at
 * first; tapping a day chooses it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * Month grid with a chosen day.
 */
public class CalendarView extends View {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 7; // weekday header + up to six weeks

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar month = Calendar.getInstance();
    private int chosenDay;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chosenDay = month.get(Calendar.DAY_OF_MONTH);
        month.set(Calendar.DAY_OF_MONTH, 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        selectPaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(rowHeight * ROWS, heightMeasureSpec));
    }

    /** Column (0 = Sunday) of the first day of the month. */
    private int firstColumn() {
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
        textPaint.setColor(Color.GRAY);
        for (int c = 0; c < 7; c++) {
            canvas.drawText(WEEK_DAYS[c], cellW * (c + 0.5f), cellH / 2 + textOffset, textPaint);
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int first = firstColumn();
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = cellW * (cell % 7 + 0.5f);
            float cy = cellH * (cell / 7 + 1.5f);
            if (day == chosenDay) {
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, selectPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / (float) ROWS)) - 1;
            int day = row * 7 + col - firstColumn() + 1;
            if (row >= 0 && col < 7 && day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                chosenDay = day;
                invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
