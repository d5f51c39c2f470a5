/*
 * News item record that extends FavorableBean and adds its own fields for ids, title, counts,
 * type, timestamps and image entries. Apart from plain accessors, its only behaviour is the
 * setFavorCount override, which writes into favor_count. That way, code working through the
 * FavorableBean type updates the same count that getFavor_count reads. Both newsId and id are
 * kept, and in the sample record above they hold the same value.
 */
package com.quaderio.microcosmicnews.network.bean.follow;

import com.quaderio.microcosmicnews.favor.bean.FavorableBean;

import java.util.List;

public class NewsBean extends FavorableBean {

    /**
     * newsId : 4028bfe3600f165e01600f171911001c
     * reviewTimestamp : 1511149947000
     * news_type : 0
     * employee_name :
     * favor_count : 1
     * newsTitle : 必克得克sdkjfdnh dkjn dksjf kjsdnfkjd kjs kjs ksdjf kjsdnf
     * watch_count : 0
     * id : 4028bfe3600f165e01600f171911001c
     * update_date : 1511853547000
     */

    private String newsId;
    /**
     * Values such as 1511149947000 need a long because they exceed the int maximum of 2147483647.
     */
    private long reviewTimestamp;
    private int news_type;
    private String employee_name;
    private int favor_count;
    private String newsTitle;
    private int watch_count;
    private String id;
    /**
     * Also a long, for the same reason as reviewTimestamp, for example 1511853547000.
     */
    private long update_date;
    private List<NewsInfoImgEntitiesBean> newsInfoImgEntities;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public long getReviewTimestamp() {
        return reviewTimestamp;
    }

    public void setReviewTimestamp(long reviewTimestamp) {
        this.reviewTimestamp = reviewTimestamp;
    }

    public int getNews_type() {
        return news_type;
    }

    public void setNews_type(int news_type) {
        this.news_type = news_type;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public int getFavor_count() {
        return favor_count;
    }

    public void setFavor_count(int favor_count) {
        this.favor_count = favor_count;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public int getWatch_count() {
        return watch_count;
    }

    public void setWatch_count(int watch_count) {
        this.watch_count = watch_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public List<NewsInfoImgEntitiesBean> getNewsInfoImgEntities() {
        return newsInfoImgEntities;
    }

    public void setNewsInfoImgEntities(List<NewsInfoImgEntitiesBean> newsInfoImgEntities) {
        this.newsInfoImgEntities = newsInfoImgEntities;
    }

    /**
     * This is a separate type from the class of the same name nested in FupinHotBean, and neither
     * can be assigned to the other.
     */
    public static class NewsInfoImgEntitiesBean {
        /**
         * id : 3
         */

        private String img_url;
        private String id;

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

    /**
     * Routing through setFavor_count keeps a single stored count: after setFavorCount(5),
     * getFavor_count() returns 5.
     */
    @Override
    public void setFavorCount(int favorCount) {
        setFavor_count(favorCount);
    }
}
