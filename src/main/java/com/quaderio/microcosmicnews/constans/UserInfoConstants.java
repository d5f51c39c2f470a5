/*
 * Key strings for stored user fields: id, name, phone, login method and token; id and phone equal
 * those in two other constants classes.
 */
package com.quaderio.microcosmicnews.constans;

public class UserInfoConstants {
    //用户id
    public static final String SP_USER_ID = "sp_user_id";
    //用户名称
    public static final String SP_USER_NAME = "sp_user_name";
    //用户手机号
    public static final String SP_USER_PHONE = "sp_user_phone";
    //用户登陆方式
    public static final String SP_USER_LOGIN_TYPE = "sp_user_login_type";
    //用户token
    public static final String SP_USER_TOKEN = "sp_user_token";
}
