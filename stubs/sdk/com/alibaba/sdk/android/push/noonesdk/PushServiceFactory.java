// Stand-in for the Aliyun push factory (push cannot be had here). Hands out one CloudPushService
// that needs no init: register and alias calls post onFailed("PUSH_UNAVAILABLE", ...) to the main looper, and
// getDeviceId() answers "stub-device-id".
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    private static CloudPushService service;

    /** Set-up call of the real SDK; the stand-in needs none. */
    public static void init(Context context) {
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            service = new StubPushService();
        }
        return service;
    }

    private static class StubPushService implements CloudPushService {
        @Override
        public void register(Context context, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public String getDeviceId() {
            return "stub-device-id";
        }

        private void fail(final CommonCallback callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed("PUSH_UNAVAILABLE", "push service not available");
                }
            });
        }
    }
}
