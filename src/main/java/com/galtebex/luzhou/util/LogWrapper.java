package com.galtebex.luzhou.util;

import android.util.Log;

import com.galtebex.luzhou.BuildConfig;

/**
 * Logs under the app's tag; debug lines only in debug builds.
 */
public class LogWrapper {
    private static final String TAG = "luzhou";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG)
            Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
