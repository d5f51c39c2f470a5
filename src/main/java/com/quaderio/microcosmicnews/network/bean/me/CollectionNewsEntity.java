/*
 * Read-only news item: id, title and a list of image holders, each with one address. Filled
 * reflectively. The list is null when unset.
 */
package com.quaderio.microcosmicnews.network.bean.me;

import java.util.List;

/**
 * A collected or viewed news item.
 */
public class CollectionNewsEntity {

    private String id;
    private String newsTitle;
    /**
     * This may be null or empty, so check it before reading any image.
     */
    private List<NewsInfoImgEntitiesBean> newsInfoImgEntities;

    public String getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public List<NewsInfoImgEntitiesBean> getNewsInfoImgEntities() {
        return newsInfoImgEntities;
    }

    public static class NewsInfoImgEntitiesBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
