// Stand-in for the Tencent IM SDK v2 message (the real SDK goes native at once): a text message, as
// the IM stand-in's service stored it.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final V2TIMTextElem textElem;

    V2TIMMessage(String text) {
        textElem = new V2TIMTextElem(text);
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
