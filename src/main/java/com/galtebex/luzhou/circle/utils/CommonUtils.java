/*
 * Shows or hides the soft keyboard through the system InputMethodManager.
 */
package com.galtebex.luzhou.circle.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for the circle's comment input.
 */
public class CommonUtils {

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may ignore, and the view generally needs
        // focus for it to work.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token. A detached view has no token, so nothing is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
