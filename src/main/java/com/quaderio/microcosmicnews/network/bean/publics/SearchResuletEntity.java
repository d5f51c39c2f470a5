/*
 * Mutable holder for one result record: Strings for title, content, zhaiyao, source and id, ints
 * for counts, frontCoverType and reviewTimestamp, and a list of nested image records. Each field
 * has a plain getter and setter with no checks. The ints default to 0 and the other fields to
 * null.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

import java.util.List;

public class SearchResuletEntity {


    private String newsContent;

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    /**
     * frontCoverType has no constants or range check here, so any int is accepted, including the
     * default 0.
     */
    private int frontCoverType;

    public int getFrontCoverType() {
        return frontCoverType;
    }

    public void setFrontCoverType(int frontCoverType) {
        this.frontCoverType = frontCoverType;
    }

    private String newsTitle;

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    private String zhaiyao;
    private String id;
    private String source;
    private int favorCount;
    /**
     * As an int it holds at most 2147483647, so a larger count, such as a 13-digit millisecond
     * value, does not fit.
     */
    private int reviewTimestamp;
    private int watchCount;
    /**
     * The list stays null until set. Each image entry's newsInfoId is not checked against this
     * record's id.
     */
    private List<NewsInfoImgListBean> newsInfoImgList;

    public String getZhaiyao() {
        return zhaiyao;
    }

    public void setZhaiyao(String zhaiyao) {
        this.zhaiyao = zhaiyao;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getFavorCount() {
        return favorCount;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }

    public int getReviewTimestamp() {
        return reviewTimestamp;
    }

    public void setReviewTimestamp(int reviewTimestamp) {
        this.reviewTimestamp = reviewTimestamp;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public List<NewsInfoImgListBean> getNewsInfoImgList() {
        return newsInfoImgList;
    }

    public void setNewsInfoImgList(List<NewsInfoImgListBean> newsInfoImgList) {
        this.newsInfoImgList = newsInfoImgList;
    }

    /**
     * Image entry with three Strings. Unlike NewsDetailsBean.NewsInfoImgEntitiesBean, it names its
     * URL field imgUrl rather than img_url and adds newsInfoId.
     */
    public static class NewsInfoImgListBean {

        private String imgUrl;
        private String newsInfoId;
        private String id;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNewsInfoId() {
            return newsInfoId;
        }

        public void setNewsInfoId(String newsInfoId) {
            this.newsInfoId = newsInfoId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
