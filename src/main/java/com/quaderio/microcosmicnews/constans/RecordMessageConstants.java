/*
 * Integer codes for content kinds, equal to the matching CollectionConstants values, plus user id
 * and phone key strings identical to UserInfoConstants.
 */
package com.quaderio.microcosmicnews.constans;

public class RecordMessageConstants {
    //1.资讯；
    public static final int MESSAGE_NEWS = 1;
    //4.音频频；
    public static final int MESSAGE_AUDIO = 4;
    //5.视频；
    public static final int MESSAGE_VIDEO = 5;
    //6.专题；
    public static final int MESSAGE_SPECIAL = 6;

    //用户id
    public static final String SP_USER_ID = "sp_user_id";

    //用户登陆的手机号
    public static final String SP_USER_PHONE = "sp_user_phone";
}
