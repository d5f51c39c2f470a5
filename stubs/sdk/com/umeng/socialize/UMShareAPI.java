// Stand-in for the Umeng share/sign-in API; no platform app or Umeng server can be had here, so a
// sign-in service stand-in answers for each platform. getPlatformInfo posts onStart, then
// onComplete(platform, 2, data) with a stand-in account of that platform: "uid" is the same on every
// sign-in (the Java system property "stub.signin.<PLATFORM>", e.g. -Dstub.signin.SINA=weibo-42, or
// by default "<platform>-standin-uid"), "name" is "QQ用户", "微博用户" or "微信用户", "iconurl" is
// empty, "gender" is "男", and "accessToken"/"access_token" is a token made from the uid.
// deleteOauth posts onComplete(platform, 1, empty map) when a listener is given. onActivityResult
// does nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_INFO = 2;
    private static final Map<SHARE_MEDIA, String> NAMES = new EnumMap<>(SHARE_MEDIA.class);
    private static UMShareAPI instance;

    static {
        NAMES.put(SHARE_MEDIA.QQ, "QQ");
        NAMES.put(SHARE_MEDIA.QZONE, "QQ");
        NAMES.put(SHARE_MEDIA.SINA, "微博");
        NAMES.put(SHARE_MEDIA.WEIXIN, "微信");
        NAMES.put(SHARE_MEDIA.WEIXIN_CIRCLE, "微信");
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_INFO, account(platform));
            }
        });
    }

    private static Map<String, String> account(SHARE_MEDIA platform) {
        String uid = System.getProperty("stub.signin." + platform.name(), platform.name().toLowerCase() + "-standin-uid");
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("name", NAMES.get(platform) + "用户");
        data.put("iconurl", "");
        data.put("gender", "男");
        data.put("accessToken", "token-" + uid);
        data.put("access_token", "token-" + uid);
        return data;
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> empty = Collections.emptyMap();
                listener.onComplete(platform, ACTION_DELETE, empty);
            }
        });
    }
}
