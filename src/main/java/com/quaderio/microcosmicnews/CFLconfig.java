/*
 * Holds mutable static fields that act as process-wide shared state: URLs, request parameters and
 * display settings. Any code can read or overwrite them, so a value lasts only until the next
 * assignment or until the process restarts and the initializers run again.
 */
package com.quaderio.microcosmicnews;

public class CFLconfig {
    public static String shareUrl="";//分享的url
    public static String toupiaourl="";//投票的url
    public static int cityCode=332;//城市的截取code
    public static String id="";//传递的id参数
    public static String type="";//参数type调接口
    public static String huodong="";
    public static int textSize=100;//内容字号
    public static int lineHeight=22;//内容行间距
    public static String videoshareUrl="";//视频分享的url
    public static String audioshareUrl="";//音频分享的url
    public static String specialshareUrl="";//专题的url
    public static int downCityCode=0;//下载城市的截取code
    public static String downCityName="全国";//下载城市的名称


    public static String newsDetailsUrl="";//新闻详情的url
    public static String wenjuanurl="";//调查问卷
    /**
     * Starts as true, so images count as enabled until some code sets this to false.
     */
    public static boolean isLoadingImg=true;//if 加载图片
    public static int letter=3;
    public static String IMGTEXTLIVE="";
}
