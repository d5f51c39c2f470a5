/*
 * Holds one search result as a mutable bean: its text, title, the zhaiyao string, id, source,
 * counters, a timestamp, a cover-type code and a list of attached image entries. Each field is
 * private behind a getter/setter pair that does no validation, so objects default to null and
 * numbers to 0 until a setter or a deserializer fills them.
 */
package com.quaderio.microcosmicnews.search.entity;

import java.util.List;

public class SearchResultEntity {

    private String newsContent;

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    /**
     * Stored as a bare int code; no values are defined or checked in this class.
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
    public String getZhaiyao() {
        return zhaiyao;
    }

    public void setZhaiyao(String zhaiyao) {
        this.zhaiyao = zhaiyao;
    }



    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String source;
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    //点赞数
    private int favorCount;
    public int getFavorCount() {
        return favorCount;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }

    //发布时间
    private long reviewTimestamp;

    public long getReviewTimestamp() {
        return reviewTimestamp;
    }

    public void setReviewTimestamp(long reviewTimestamp) {
        this.reviewTimestamp = reviewTimestamp;
    }

    //观看数
    private int watchCount;

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }


    /**
     * Null until set; the getter returns this same list reference, so callers that modify it
     * modify the entity's state.
     */
    private List<NewsInfoImgListBean> newsInfoImgList;

    public List<NewsInfoImgListBean> getNewsInfoImgList() {
        return newsInfoImgList;
    }

    public void setNewsInfoImgList(List<NewsInfoImgListBean> newsInfoImgList) {
        this.newsInfoImgList = newsInfoImgList;
    }

    /**
     * Static nested so it can be created without an outer SearchResultEntity instance, as a
     * deserializer needs; newsInfoId is a separate string and is never compared with the outer id.
     */
    public static class NewsInfoImgListBean {
        private String id;

        private String imgUrl;
        private String newsInfoId;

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
