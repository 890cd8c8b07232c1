/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. Ready-made colour palettes for data sets. The colours here are this project's own picks.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Colour palettes.
 */
public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(0xB3, 0xE5, 0xFC), Color.rgb(0xC8, 0xE6, 0xC9), Color.rgb(0xFF, 0xF9, 0xC4),
            Color.rgb(0xFF, 0xE0, 0xB2), Color.rgb(0xF8, 0xBB, 0xD0)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0xFB, 0x8C, 0x00), Color.rgb(0xFD, 0xD8, 0x35),
            Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0x1E, 0x88, 0xE5)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(0x8E, 0x24, 0xAA), Color.rgb(0x00, 0x89, 0x7B), Color.rgb(0xF4, 0x51, 0x1E),
            Color.rgb(0x39, 0x49, 0xAB), Color.rgb(0xC0, 0xCA, 0x33)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(0x90, 0xA4, 0xAE), Color.rgb(0x80, 0xCB, 0xC4), Color.rgb(0x9F, 0xA8, 0xDA),
            Color.rgb(0xBC, 0xAA, 0xA4), Color.rgb(0xA5, 0xD6, 0xA7)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(0xF4, 0x8F, 0xB1), Color.rgb(0xCE, 0x93, 0xD8), Color.rgb(0x81, 0xD4, 0xFA),
            Color.rgb(0xFF, 0xCC, 0x80), Color.rgb(0xE6, 0xEE, 0x9C)
    };

    private ColorTemplate() {
    }

    /** Android's light holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(0x33, 0xB5, 0xE5);
    }
}
