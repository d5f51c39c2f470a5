// Stand-in for the Tencent IM SDK v2 text element (the real SDK goes native at once): the text.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
