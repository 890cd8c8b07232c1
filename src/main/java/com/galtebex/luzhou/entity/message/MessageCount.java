package com.galtebex.luzhou.entity.message;

/**
 * Number of messages newer than the last one read.
 */
public class MessageCount {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
