/*
 * Integer codes 1 to 6, one for each kind of collectable content, all distinct so one int tells
 * the kinds apart.
 */
package com.quaderio.microcosmicnews.constans;

public class CollectionConstants {
    //1.资讯；
    public static final int COLLECTION_NEWS=1;
    //2.房屋；
    public static final int COLLECTION_HOUSE=2;
    //3.大V；
    public static final int COLLECTION_LARGE_V=3;
    //4.音频频；
    public static final int COLLECTION_AUDIO=4;
    //5.视频；
    public static final int COLLECTION_VIDEO=5;
    //6.专题；
    public static final int COLLECTION_SPECIAL=6;
}
