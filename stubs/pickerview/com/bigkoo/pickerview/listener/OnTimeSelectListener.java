/*
 * Stand-in for Android-PickerView in this project: the real library is not served by any registry
 * here. Receives the date and time the user confirmed in the picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the user confirms a choice.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the chosen date and time
     * @param v    the view passed to show it, null when shown without one
     */
    void onTimeSelect(Date date, View v);
}
