/*
 * Two integer menu ids, plus user key strings whose values equal those in UserInfoConstants.
 */
package com.quaderio.microcosmicnews.constans;

public class MenuIdConstants {
    public static final int MENU_HOUSE = 1;
    public static final int MENU_RECOMMEND = 14;

    //用户id
    public static final String SP_USER_ID = "sp_user_id";

    //用户手机号
    public static final String SP_USER_PHONE = "sp_user_phone";
}
