/*
 * Stand-in for Android-PickerView in this project: the real library is not served by any registry
 * here. Collects the picker options and builds a TimePickerView, which shows the platform date and
 * time dialogs. Only the options those dialogs can honour take effect: the shown fields
 * (setType), the button texts and colours, and outside-touch cancelling. Labels, cyclic wheels and
 * centred labels belong to the wheel UI: those setters are accepted and keep nothing.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Builder for {@link TimePickerView}.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    /** Year, month, day, hour, minute, second. */
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    private String cancelText;
    private String submitText;
    private Integer cancelColor;
    private Integer submitColor;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are picked (six flags). */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    /** Accepted and not kept: the platform dialogs show no labels. */
    public TimePickerBuilder setLabel(String year, String month, String day,
                                      String hours, String mins, String seconds) {
        return this;
    }

    /** Accepted and not kept: the platform dialogs have no wheels. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    /** Accepted and not kept: the platform dialogs show no labels. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, cancelText, submitText,
                cancelColor, submitColor, outSideCancelable);
    }
}
