/*
 * Models the detail of a special topic: header fields (ids, name, explanation, image, update date,
 * fabulous and collection flags) plus a list of typed sections. Each section holds news entries or
 * video entries, and getNewsInfoMap folds whichever list is present into a single list of
 * BaseInfoMapBean. BaseInfoMapBean is the common read view; NewsInfoMapBean and VideoMapBean map
 * their own fields onto it and fill gaps with fixed values, such as a watch count of 0 for videos.
 * isVideo lets a reader tell the two kinds apart inside the merged list.
 */
package com.quaderio.microcosmicnews.network.bean.follow;

import java.util.ArrayList;
import java.util.List;

public class SpecialDetailsEntity {


    /**
     * news_id : 40282fa5601891560160189306250001
     * update_date : 1506240000000
     * isFabulous : 0
     * isCollection : 0
     * special_explain :
     * img_url :
     * id : 402856815f7d8f49015f7d8f6dc00000
     */

    private String news_id;
    private String news_title;
    private String zhaiyao;
    /**
     * Held as a long because the sample value 1506240000000 exceeds the int range.
     */
    private long update_date;
    /**
     * Stored as raw ints, 0 in the sample, and nothing here limits them to 0 or 1.
     */
    private int isFabulous;
    private int isCollection;
    private String special_explain;
    private String img_url;
    private String id;
    private String special_name;
    /**
     * Stays null until set, and the getter returns the stored list without copying it.
     */
    private List<AllTypeMapBean> allTypeMap;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getZhaiyao() {
        return zhaiyao;
    }

    public void setZhaiyao(String zhaiyao) {
        this.zhaiyao = zhaiyao;
    }

    public long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(int isFabulous) {
        this.isFabulous = isFabulous;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getSpecial_explain() {
        return special_explain;
    }

    public void setSpecial_explain(String special_explain) {
        this.special_explain = special_explain;
    }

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

    public String getSpecial_name() {
        return special_name;
    }

    public void setSpecial_name(String special_name) {
        this.special_name = special_name;
    }

    public List<AllTypeMapBean> getAllTypeMap() {
        return allTypeMap;
    }

    public void setAllTypeMap(List<AllTypeMapBean> allTypeMap) {
        this.allTypeMap = allTypeMap;
    }

    /**
     * One section of the topic. special_type is kept as a string and is not checked against which
     * list is present.
     */
    public static class AllTypeMapBean {

        private String special_type;
        private String id;
        /**
         * The field name starts with a capital letter and its setter keeps that spelling; no
         * getter returns this list typed as NewsInfoMapBean.
         */
        private List<NewsInfoMapBean> NewsInfoMap;
        private List<VideoMapBean> videoMap;

        public String getSpecial_type() {
            return special_type;
        }

        public void setSpecial_type(String special_type) {
            this.special_type = special_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * News entries when present, otherwise the video entries.
         */
        public List<BaseInfoMapBean> getNewsInfoMap() {
            // A new list is built on every call, so adding to or removing from the result never
            // touches the stored lists, though the items themselves are shared. The test is for
            // null, not for emptiness: if NewsInfoMap is an empty list and videoMap holds 2
            // videos, the result is empty. If both are null, the result is an empty list rather
            // than null.
            List<BaseInfoMapBean> baseInfoMapBeans = new ArrayList<>();
            if (NewsInfoMap != null) {
                for (NewsInfoMapBean newsInfoMapBean : NewsInfoMap) {
                    baseInfoMapBeans.add(newsInfoMapBean);
                }
            } else if (videoMap != null) {
                for (VideoMapBean videoMapBean : videoMap) {
                    baseInfoMapBeans.add(videoMapBean);
                }
            }

            return baseInfoMapBeans;
        }

        public void setNewsInfoMap(List<NewsInfoMapBean> NewsInfoMap) {
            this.NewsInfoMap = NewsInfoMap;
        }

        public void setVideoMap(List<VideoMapBean> videoMap) {
            this.videoMap = videoMap;
        }

        /**
         * Returns the stored video list directly, unlike getNewsInfoMap, which builds a new list.
         */
        public List<VideoMapBean> getVideoMap() {
            return videoMap;
        }

        /**
         * Lets one list hold news and video entries that are read through the same methods. Each
         * subclass decides how its own fields map onto them, and isVideo tells the kinds apart.
         */
        public static abstract class BaseInfoMapBean {

            public abstract int getFavorCount();

            public abstract int getWatchCount();

            public abstract String getImgUrl();

            public abstract String getRemark();

            public abstract String getTitle();

            public abstract String getId();

            public abstract long getUpdateDate();

            public abstract boolean isVideo();

            public abstract String getSource();
        }

        /**
         * Declared without static, so every instance belongs to an enclosing AllTypeMapBean
         * instance, unlike the static NewsInfoMapBean.
         */
        public class VideoMapBean extends BaseInfoMapBean {
            /**
             * favor_count : 0
             * remark : 微城事
             * title : 东临名城，智慧临沂
             * update_date : 1515032775000
             * video_id : 1
             */

            private int favor_count;
            private String img_url;
            private String remark;
            private String title;
            private long update_date;
            /**
             * The id is a number here but a String on news entries, and getId converts it.
             */
            private long video_id;

            public void setFavor_count(int favor_count) {
                this.favor_count = favor_count;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdate_date(long update_date) {
                this.update_date = update_date;
            }

            public void setVideo_id(long video_id) {
                this.video_id = video_id;
            }

            @Override
            public int getFavorCount() {
                return favor_count;
            }

            @Override
            public int getWatchCount() {
                // Video entries have no watch count field, so this always returns 0.
                return 0;
            }

            @Override
            public String getImgUrl() {
                return img_url;
            }

            @Override
            public String getRemark() {
                return remark;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getId() {
                // String.valueOf turns the numeric id into text, for example 1 becomes "1", to
                // match the String ids that news entries return.
                return String.valueOf(video_id);
            }

            @Override
            public long getUpdateDate() {
                return update_date;
            }

            @Override
            public boolean isVideo() {
                return true;
            }

            @Override
            public String getSource() {
                // Video entries have no source field, so an empty string is returned instead of
                // null.
                return "";
            }
        }

        /**
         * Maps its snake_case fields onto the BaseInfoMapBean view, with news_id serving as the id
         * and news_title as the title.
         */
        public static class NewsInfoMapBean extends BaseInfoMapBean {

            private int favor_count;
            private int watch_count;
            private String img_url;
            private String news_title;
            private String news_id;
            private long update_date;
            private String source;

            public void setFavor_count(int favor_count) {
                this.favor_count = favor_count;
            }

            public void setWatch_count(int watch_count) {
                this.watch_count = watch_count;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            /**
             * Returns the same value as getUpdateDate, under the snake_case name.
             */
            public long getUpdate_date() {
                return update_date;
            }

            @Override
            public String getId() {
                return news_id;
            }

            public void setUpdate_date(long update_date) {
                this.update_date = update_date;
            }

            @Override
            public long getUpdateDate() {
                return update_date;
            }

            @Override
            public int getFavorCount() {
                return favor_count;
            }

            @Override
            public int getWatchCount() {
                return watch_count;
            }

            @Override
            public String getImgUrl() {
                return img_url;
            }

            @Override
            public String getRemark() {
                // News entries have no remark field, so an empty string is returned.
                return "";
            }

            @Override
            public String getTitle() {
                return news_title;
            }

            @Override
            public boolean isVideo() {
                return false;
            }

            @Override
            public String getSource() {
                // Unlike getRemark, this returns null when no source has been set.
                return source;
            }
        }
    }
}
