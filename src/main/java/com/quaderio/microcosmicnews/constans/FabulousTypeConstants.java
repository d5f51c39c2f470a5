/*
 * Integer codes for content kinds, numbered like CollectionConstants except the special kind,
 * which is 8 here instead of 6.
 */
package com.quaderio.microcosmicnews.constans;

public class FabulousTypeConstants {
    //1：最新资讯
    public static final int  NEWS_TYPE=1;
    //2：小区资讯
    public static final int COMMUNITY_TYPE=2;
    //3：大V号
    public static final int LARGE_V_TYPE=3;
    //4：音频
    public static final int  AUDIO_TYPE=4;
    //5：视频
    public static final int VIDEO_TYPE=5;
    //8：专题
    public static final int  SPECIAL_TYPE=8;
}
