// Stand-in for the Tencent IM SDK v2 conversation (the real SDK goes native at once): only the
// one-to-one conversation type the app uses.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
}
