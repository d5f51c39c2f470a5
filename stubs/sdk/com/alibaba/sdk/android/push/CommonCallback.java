// Stand-in for the Aliyun push SDK callback (the real SDK is not on Maven Central and needs native code
// and its servers). Receives the outcome of an alias call; the stand-in always reports a failure.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
