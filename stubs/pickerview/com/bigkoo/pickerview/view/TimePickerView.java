/*
 * Stand-in for Android-PickerView in this project: the real library is not served by any registry
 * here. show() opens android.app.DatePickerDialog when the type picks a year, month or day, then
 * android.app.TimePickerDialog when it picks an hour or minute (alone when only time is picked).
 * Confirming the last dialog passes the chosen Date to OnTimeSelectListener.onTimeSelect; cancelling
 * passes nothing.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date/time picker shown as platform dialogs.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean pickDate;
    private final boolean pickTime;
    private final String cancelText;
    private final String submitText;
    private final Integer cancelColor;
    private final Integer submitColor;
    private final boolean outSideCancelable;
    private final Calendar chosen = Calendar.getInstance();
    private Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          String cancelText, String submitText, Integer cancelColor,
                          Integer submitColor, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        boolean date = type == null || type[0] || type[1] || type[2];
        boolean time = type != null && (type[3] || type[4] || type[5]);
        this.pickDate = date || !time;
        this.pickTime = time;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        this.outSideCancelable = outSideCancelable;
    }

    public void show() {
        if (pickDate) {
            showDate();
        } else {
            showTime();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void showDate() {
        DatePickerDialog d = new DatePickerDialog(context, (view, year, month, day) -> {
            chosen.set(year, month, day);
            if (pickTime) {
                showTime();
            } else {
                deliver();
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        open(d, d);
    }

    private void showTime() {
        TimePickerDialog d = new TimePickerDialog(context, (view, hour, minute) -> {
            chosen.set(Calendar.HOUR_OF_DAY, hour);
            chosen.set(Calendar.MINUTE, minute);
            deliver();
        }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true);
        open(d, d);
    }

    /** Applies the button texts, colours and outside-touch setting, then shows the dialog. */
    private void open(android.app.AlertDialog d, DialogInterface.OnClickListener buttons) {
        if (submitText != null) {
            d.setButton(DialogInterface.BUTTON_POSITIVE, submitText, buttons);
        }
        if (cancelText != null) {
            d.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, buttons);
        }
        d.setCanceledOnTouchOutside(outSideCancelable);
        dialog = d;
        d.show();
        Button submit = d.getButton(DialogInterface.BUTTON_POSITIVE);
        if (submit != null && submitColor != null) {
            submit.setTextColor(submitColor);
        }
        Button cancel = d.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null && cancelColor != null) {
            cancel.setTextColor(cancelColor);
        }
    }

    private void deliver() {
        // Seconds are always zeroed here, even when the type picks them, unlike
        // Android-PickerView, whose wheel lets the user choose seconds; in this stub a seconds
        // flag only brings up the hour-and-minute dialog.
        chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
