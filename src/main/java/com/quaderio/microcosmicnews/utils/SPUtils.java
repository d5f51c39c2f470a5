/*
 * Wraps one private preferences file, opened on every call through MyApplication.mContext, which
 * must be set before first use.
 */
package com.quaderio.microcosmicnews.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaderio.microcosmicnews.base.MyApplication;

/**
 * Static access to the app's preferences (login identity, settings), over the application
 * context.
 */
public class SPUtils {

    private static final String FILE_NAME = "microcosmicnews_sp";

    private static SharedPreferences sp() {
        return MyApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key is absent. If the key holds another type, SharedPreferences
     * throws ClassCastException.
     */
    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
