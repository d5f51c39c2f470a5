/*
 * Data holder for one news list item: id, title, summary text, favor and watch counts, type code,
 * review timestamp and a list of image entries. It only stores values through getters and setters;
 * the comment block below shows a sample record. Field names mix snake_case and camelCase, and the
 * accessors follow them, for example getFavor_count.
 */
package com.quaderio.microcosmicnews.network.bean.follow;

import java.util.List;

public class FupinHotBean {


    /**
     * newsId : 2
     * favor_count : 0
     * news_type : 0
     * newsTitle : java API 是什么，怎么用？
     * zhaiyao : 易县·国家级贫困县的脱贫与中国——对话光明日报调研组
     * watch_count : 100
     * reviewTimestamp : 1509605991000
     */

    private String newsId;
    private int favor_count;
    private int news_type;
    private String newsTitle;
    private String zhaiyao;
    private int watch_count;
    /**
     * A long is needed because the sample value 1509605991000 is far above the int limit of
     * 2147483647.
     */
    private long reviewTimestamp;
    /**
     * The getter returns the stored list itself, which stays null until a list is set.
     */
    private List<NewsInfoImgEntitiesBean> newsInfoImgEntities;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getFavor_count() {
        return favor_count;
    }

    public void setFavor_count(int favor_count) {
        this.favor_count = favor_count;
    }

    public int getNews_type() {
        return news_type;
    }

    public void setNews_type(int news_type) {
        this.news_type = news_type;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getZhaiyao() {
        return zhaiyao;
    }

    public void setZhaiyao(String zhaiyao) {
        this.zhaiyao = zhaiyao;
    }

    public int getWatch_count() {
        return watch_count;
    }

    public void setWatch_count(int watch_count) {
        this.watch_count = watch_count;
    }

    public long getReviewTimestamp() {
        return reviewTimestamp;
    }

    public void setReviewTimestamp(long reviewTimestamp) {
        this.reviewTimestamp = reviewTimestamp;
    }

    public List<NewsInfoImgEntitiesBean> getNewsInfoImgEntities() {
        return newsInfoImgEntities;
    }

    public void setNewsInfoImgEntities(List<NewsInfoImgEntitiesBean> newsInfoImgEntities) {
        this.newsInfoImgEntities = newsInfoImgEntities;
    }

    /**
     * Static nested type, so it can be created without a FupinHotBean. NewsBean declares a
     * separate class with the same simple name, and the two are not interchangeable.
     */
    public static class NewsInfoImgEntitiesBean {
        /**
         * id : 3
         */

        private String id;
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
