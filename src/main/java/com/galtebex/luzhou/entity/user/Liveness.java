/*
 * Wraps a single int count with a getter and setter and no checks.
 */
package com.galtebex.luzhou.entity.user;

/**
 * The member's liveness count.
 */
public class Liveness {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
