/*
 * Reports whether Build.MANUFACTURER, compared ignoring case, matches one fixed manufacturer name
 * per method.
 */
package com.quaderio.microcosmicnews.utils;

import android.os.Build;

public class OSUtils {
    public static boolean isMiui() {
        if(Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            return true;
        }
        return false;
    }

    public static boolean isFlyme() {
        if(Build.MANUFACTURER.equalsIgnoreCase("meizu")){
            return true;
        }
        return false;
    }
}
