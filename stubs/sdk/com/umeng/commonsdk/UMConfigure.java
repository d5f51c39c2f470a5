// Stand-in for the Umeng common SDK set-up (the real SDK is obfuscated, needs its keys and contacts
// its servers). init does nothing: the share stand-in needs no set-up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
