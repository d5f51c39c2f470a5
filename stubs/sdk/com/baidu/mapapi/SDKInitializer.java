// Stand-in for the Baidu map SDK set-up (the real SDK needs native code, a key and its servers).
// initialize does nothing: the map, search and location stand-ins need no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
