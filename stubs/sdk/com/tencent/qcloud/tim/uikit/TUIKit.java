// Stand-in for TUIKit (a source module, never published; it sits on the native Tencent IM SDK).
// IM cannot be had here: login posts onError("TUIKit", 6014, "IM not available") to the main
// looper, so the user is never signed in to IM.
package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError("TUIKit", 6014, "IM not available");
            }
        });
    }
}
