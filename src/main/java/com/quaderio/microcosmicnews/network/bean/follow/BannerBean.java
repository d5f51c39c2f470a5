package com.quaderio.microcosmicnews.network.bean.follow;

/**
 * One banner of a menu. is_news tells the target: "1" news, "2" web page (link_to), else a special.
 */
public class BannerBean {

    private String id;
    private String is_news;
    private String link_to;
    private String newsTitle;
    private String title;
    private String special_name;

    public String getId() {
        return id;
    }

    public String getIs_news() {
        return is_news;
    }

    public String getLink_to() {
        return link_to;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSpecial_name() {
        return special_name;
    }
}
