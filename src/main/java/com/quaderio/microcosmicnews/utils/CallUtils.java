package com.quaderio.microcosmicnews.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

/**
 * Phone calls to agents and shops.
 */
public class CallUtils {

    /**
     * Calls the number straight away when the phone permission is granted; otherwise opens the
     * dialer with the number filled in.
     */
    public static void call(Context context, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(Intent.ACTION_CALL, uri);
        } else {
            intent = new Intent(Intent.ACTION_DIAL, uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
