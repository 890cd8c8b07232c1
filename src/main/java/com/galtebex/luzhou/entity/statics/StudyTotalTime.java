package com.galtebex.luzhou.entity.statics;

/**
 * Total study time in seconds.
 */
public class StudyTotalTime {
    private long data;

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
