/*
 * Static wrappers over android.util.Log: the one-argument methods write under the fixed TAG, the
 * two-argument overloads under a tag the caller supplies, and each method forwards straight to the
 * matching Log call.
 */
package com.quaderio.microcosmicnews.log;

import android.util.Log;

public class LogUtils {
    private final static String TAG = "--------------------";
    /**
     * Level constants are ordered from 0 for none up to 5 for error.
     */
    private final static int LEVEL_NONE = 0;
    private final static int LEVEL_VERBOSE = 1;
    private final static int LEVEL_DEBUG = 2;
    private final static int LEVEL_INFO = 3;
    private final static int LEVEL_WARING = 4;
    private final static int LEVEL_ERROR = 5;

    private static final int mDebugLevel = LEVEL_ERROR;

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    /**
     * These overloads let a caller group messages under its own tag instead of the shared TAG.
     */
    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
