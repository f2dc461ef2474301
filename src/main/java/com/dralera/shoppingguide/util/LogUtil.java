/*
 * Thin wrappers over Log.d. One overload uses the fixed "ShoppingGuide" tag and the other a tag
 * given by the caller.
 */
package com.dralera.shoppingguide.util;

import android.util.Log;

/**
 * Debug logging helper.
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
