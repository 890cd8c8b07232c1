package com.galtebex.luzhou.entity.statics;

/**
 * Study time of one month: durationTime in seconds, month as a label such as "2019-05".
 */
public class MonthReadingTime {
    private String month;
    private float durationTime;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public float getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(float durationTime) {
        this.durationTime = durationTime;
    }
}
