/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. The description text of a chart; BarChart draws it at the bottom right when enabled and
 * not empty.
 */
package com.github.mikephil.charting.components;

/**
 * Chart description.
 */
public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
