// Stand-in for the Tencent IM SDK v2 callback (the real SDK goes native at once): success or an
// error code with a description.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
