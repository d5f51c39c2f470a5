/*
 * Holds a picture-and-text live broadcast: title, summary, cover, creation time and view count,
 * the years to pick from, and its entries, each with text, time and picture URLs.
 */
package com.quaderio.microcosmicnews.network.bean.tximg;

import java.util.Date;
import java.util.List;

/**
 * A picture-and-text live broadcast with its entries and the years to pick from.
 */
public class TxImgEntity {

    private int id;
    private String title;
    private String zhaiyao;
    private String coverImg;
    private Date createDate;
    private int watchCount;
    /**
     * Years come as strings; nothing here sorts or parses them.
     */
    private List<String> yearList;
    private List<DetailListBean> detailList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getZhaiyao() {
        return zhaiyao;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public List<String> getYearList() {
        return yearList;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * One live entry: its text, its time ("yyyy-MM-dd HH:mm:ss") and its pictures.
     */
    public static class DetailListBean {
        private String content;
        /**
         * Unlike the outer createDate this stays a String, so it has to be parsed with the stated
         * pattern before any date arithmetic.
         */
        private String createDate;
        /**
         * Picture URLs as strings; null when the entry has no such key.
         */
        private List<String> imgList;

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
