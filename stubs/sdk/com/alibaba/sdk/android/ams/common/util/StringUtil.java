// Stand-in for the Aliyun SDK string helper (the SDK cannot be had here): isEmpty is true for null or "".
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
