/*
 * Holds the number of unread announcements as an int, which stays 0 until it is set.
 */
package com.galtebex.luzhou.entity.annoucement;

/**
 * Answer of the unread-announcement count.
 */
public class UnreadCount {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
