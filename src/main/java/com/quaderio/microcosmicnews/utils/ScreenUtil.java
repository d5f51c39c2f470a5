/*
 * Converts density-independent pixels to whole screen pixels.
 */
package com.quaderio.microcosmicnews.utils;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
