/*
 * Stand-in for CalendarView (com.haibin) in this project: the real library is not served by any
 * registry here. The container that holds a CalendarView and the content below it; here a plain
 * vertical LinearLayout (no collapsing to a week row).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of the calendar and its content.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
