/*
 * Shows the given text as a short-duration Android toast from the given context.
 */
package com.galtebex.luzhou.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtil {
    public static void textToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
