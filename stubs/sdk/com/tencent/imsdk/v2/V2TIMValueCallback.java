// Stand-in for the Tencent IM SDK v2 value callback (the real SDK goes native at once).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
