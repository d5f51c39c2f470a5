// Stand-in for the Tencent IM SDK v2 manager (the real SDK loads native code and talks to Tencent's
// servers). A plain sign-in with stored profiles, and no message service:
//  - login(userID, userSig) succeeds when both are non-empty (the signature itself is not checked)
//    and makes userID the signed-in user; otherwise it answers onError(6017, ...);
//  - setSelfInfo stores a copy of the profile as the signed-in user's;
//  - getUsersInfo answers a copy of each user's stored profile (an empty one, nickname "", for a
//    user with none), in the order asked.
// Before a sign-in both calls answer onError(6014, "not logged in"). Callbacks are posted to the
// main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class V2TIMManager {
    private static V2TIMManager instance;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new StandIn();
        }
        return instance;
    }

    public abstract void login(String userID, String userSig, V2TIMCallback callback);

    public abstract void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback);

    public abstract void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback);

    private static final class StandIn extends V2TIMManager {
        private static final int ERR_NOT_LOGGED_IN = 6014;
        private static final int ERR_INVALID_PARAMETERS = 6017;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
        private String loginUser;

        @Override
        public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            loginUser = userID;
            success(callback);
        }

        @Override
        public synchronized void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
            if (callback == null) {
                return;
            }
            if (loginUser == null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    }
                });
                return;
            }
            final List<V2TIMUserFullInfo> infos = new ArrayList<>();
            if (userIDList != null) {
                for (String id : userIDList) {
                    V2TIMUserFullInfo stored = profiles.get(id);
                    infos.add(stored != null ? stored.copy() : new V2TIMUserFullInfo(id));
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(infos);
                }
            });
        }

        @Override
        public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
            if (loginUser == null) {
                error(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMUserFullInfo stored = info != null ? info.copy() : new V2TIMUserFullInfo(loginUser);
            stored.userID = loginUser;
            profiles.put(loginUser, stored);
            success(callback);
        }

        private void success(final V2TIMCallback callback) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }
        }

        private void error(final V2TIMCallback callback, final int code, final String desc) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, desc);
                    }
                });
            }
        }
    }
}
