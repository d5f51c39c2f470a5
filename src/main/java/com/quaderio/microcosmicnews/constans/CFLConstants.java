/*
 * Shared string constants: two flag values that code may change at runtime, and fixed key strings.
 */
package com.quaderio.microcosmicnews.constans;

public class CFLConstants {
    /**
     * Not final, so any code may reassign this and the next flag and every reader sees the new
     * value; both start as "0".
     */
    public static String CFL_IS_SHOW_ADVER = "0";
    public static String CFL_IS_SHOW_SHOPING = "0";
    public static final String CFL_SEARCH_HISTORY_GOODS = "searchhistorygoods";
    /**
     * 模块 首页 收藏 个人中心 0
     * app 基础跟个人无关 1
     */
    //主页 0
    public static final String CFL_MOUDLE_ONE = "oneplay";
    //主题风格 0
    public static final String CFL_MOUDLE_THEME = "moudletheme";


    //是否加载完引导图了
    public static final String CFL_ISLOADING_IMG = "cflisloadingimg";
    //文字大小
    public static final String CFL_TEXT_SIZE = "textsize";
    //搜索记录
    public static final String CFL_SEARCH_HISTORY = "searchhistory";
}
