package com.seldator.ble.merchant.utils;

import android.util.Log;

/**
 * Log helpers: log(tag, msg) at info level, e(msg) at error level under the app's tag.
 */
public class LogUtil {
    private static final String TAG = "merchant";

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
