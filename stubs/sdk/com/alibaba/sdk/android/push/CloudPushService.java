// Stand-in for the Aliyun push service interface (push cannot be had here). Alias calls answer
// onFailed("PUSH_UNAVAILABLE", ...) on the main looper; the device id is a fixed fake id.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    void register(android.content.Context context, CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    String getDeviceId();
}
