// Stand-in for the Tencent IM SDK v2 user profile (the real SDK goes native at once): a nickname,
// "" when none is set.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String nickName = "";

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName != null ? nickName : "";
    }
}
