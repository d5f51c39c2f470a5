package com.quaderio.microcosmicnews.network.bean.login;

/**
 * Answer of a third-party login. isBinding is 0 until a phone is bound.
 */
public class ThreeLogin {

    private String id;
    private String token;
    private String nick_name;
    private int isBinding;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getIsBinding() {
        return isBinding;
    }
}
