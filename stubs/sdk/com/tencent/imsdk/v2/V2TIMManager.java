// Stand-in for the Tencent IM SDK v2 manager; IM cannot be had here (the real SDK loads native
// code and talks to Tencent's servers). Nobody is ever logged in (the stand-in TUIKit.login fails),
// so both calls post onError(6014, "IM not available") (6014: not logged in) to the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public abstract class V2TIMManager {
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static V2TIMManager instance;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new Unavailable();
        }
        return instance;
    }

    public abstract void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback);

    public abstract void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback);

    private static final class Unavailable extends V2TIMManager {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERR_NOT_LOGGED_IN, "IM not available");
                }
            });
        }

        @Override
        public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERR_NOT_LOGGED_IN, "IM not available");
                }
            });
        }
    }
}
