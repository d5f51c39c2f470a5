// Stand-in for the Tencent IM SDK v2 message manager (the real SDK goes native at once): the
// one-to-one history, read from the IM stand-in's service (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMMessageManager {
    public abstract void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback);
}
