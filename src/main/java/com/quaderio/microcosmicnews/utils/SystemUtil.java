package com.quaderio.microcosmicnews.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device facts sent with log-ins and check-ins.
 */
public class SystemUtil {

    /**
     * The phone's IMEI. Where the system withholds it (no phone permission, or Android 10 and
     * later), the device's ANDROID_ID stands in, so the value still names this device.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            imei = null;
        }
        if (imei == null || imei.length() == 0) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    /**
     * The phone's model, e.g. "Pixel 6".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * The phone's brand, e.g. "google".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
