package com.quaderio.microcosmicnews.network.bean.login;

/**
 * Answer of a login: the user's id and token, stored as strings in the preferences.
 */
public class UserEntity {

    private String id;
    private String token;
    private String nick_name;
    private String phone;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone() {
        return phone;
    }
}
