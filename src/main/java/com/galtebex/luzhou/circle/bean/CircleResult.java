package com.galtebex.luzhou.circle.bean;

/**
 * Holds one CircleList in momentList, which stays null until set.
 */
public class CircleResult {
    private CircleList momentList;

    public CircleList getMomentList() {
        return momentList;
    }

    public void setMomentList(CircleList momentList) {
        this.momentList = momentList;
    }
}
