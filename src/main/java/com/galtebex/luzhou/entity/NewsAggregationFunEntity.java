package com.galtebex.luzhou.entity;

/**
 * One entry of a function grid: its label and the resource id of its icon.
 */
public class NewsAggregationFunEntity {
    private int image;
    private String name;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
