/*
 * Stateless static helper, callable without an instance.
 */
package com.quaderio.microcosmicnews.house.video.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
