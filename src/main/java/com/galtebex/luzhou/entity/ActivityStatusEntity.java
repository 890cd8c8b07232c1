package com.galtebex.luzhou.entity;

/**
 * One row of a status filter popup: its status code, label and whether it is the chosen one.
 */
public class ActivityStatusEntity {
    private int code;
    private String name;
    private boolean selected;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
