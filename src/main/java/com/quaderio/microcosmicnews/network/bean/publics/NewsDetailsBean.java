/*
 * Mutable holder for one news detail record: Strings and ints for title, content, counts and
 * flags, plus three lists of nested records for images, posters and comments, each declared as a
 * static nested class here. Every field has a plain getter and setter that stores or returns the
 * reference as given, so a returned list is the stored object itself. Two accessor pairs,
 * getEId/setEId and geteId/seteId, read and write the same eId field.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

import java.util.Date;
import java.util.List;

public class NewsDetailsBean {

    private String zhaiyao;
    private String id;
    private String newsTitle;
    private String newsContent;
    /**
     * favorCount and watchCount are primitive ints that default to 0, so an unset count cannot be
     * told apart from a real 0.
     */
    private int favorCount;
    private int watchCount;
    /**
     * updateDate is a String here, not a Date, so any parsing or formatting is left to callers;
     * the nested comment class keeps its createDate as a Date instead.
     */
    private String updateDate;
    /**
     * eId is typed Object, so any value is stored, and both accessor pairs below share this one
     * field.
     */
    private Object eId;
    private String employeeName;
    private String photoUrl;
    /**
     * isFabulous and isCollection are ints, not booleans, and no helper here maps them to true or
     * false, unlike isLike on LiveingEntity.
     */
    private int isFabulous;
    private int isCollection;
    /**
     * source and sourceExplain are independent fields, and neither getter falls back to the other.
     */
    private String source;
    private String sourceExplain;

    /**
     * The three list fields stay null until set, so callers must check for null as well as for an
     * empty list before iterating.
     */
    private List<NewsInfoImgEntitiesBean> newsInfoImgEntities;
    private List<newsPosterEntitiesBean> newsPosterEntities;
    private List<NewsInfoMessageEntitiesBean> newsInfoMessageEntities;

    public String getZhaiyao() {
        return zhaiyao;
    }

    public void setZhaiyao(String zhaiyao) {
        this.zhaiyao = zhaiyao;
    }

    public List<NewsInfoImgEntitiesBean> getNewsInfoImgEntities() {
        return newsInfoImgEntities;
    }

    public void setNewsInfoImgEntities(List<NewsInfoImgEntitiesBean> newsInfoImgEntities) {
        this.newsInfoImgEntities = newsInfoImgEntities;
    }

    public List<newsPosterEntitiesBean> getNewsPosterEntities() {
        return newsPosterEntities;
    }

    public void setNewsPosterEntities(List<newsPosterEntitiesBean> newsPosterEntities) {
        this.newsPosterEntities = newsPosterEntities;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public int getFavorCount() {
        return favorCount;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * A value set through setEId can be read back through geteId, and a value set through seteId
     * through getEId, because all four methods touch eId.
     */
    public Object getEId() {
        return eId;
    }

    public void setEId(Object eId) {
        this.eId = eId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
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


    /**
     * Second accessor pair for eId, with the same effect as getEId and setEId.
     */
    public Object geteId() {
        return eId;
    }

    public void seteId(Object eId) {
        this.eId = eId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceExplain() {
        return sourceExplain;
    }

    public void setSourceExplain(String sourceExplain) {
        this.sourceExplain = sourceExplain;
    }

    public List<NewsInfoMessageEntitiesBean> getNewsInfoMessageEntities() {
        return newsInfoMessageEntities;
    }

    public void setNewsInfoMessageEntities(List<NewsInfoMessageEntitiesBean> newsInfoMessageEntities) {
        this.newsInfoMessageEntities = newsInfoMessageEntities;
    }

    /**
     * Image entry with two Strings, id and img_url, both null until set.
     */
    public static class NewsInfoImgEntitiesBean {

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

    /**
     * Poster entry with a single oss_url field. The field is package-private rather than private,
     * so classes in this package can read it without the getter.
     */
    public static class newsPosterEntitiesBean {
        String oss_url;

        public String getOss_url() {
            return oss_url;
        }

        public void setOss_url(String oss_url) {
            this.oss_url = oss_url;
        }
    }


    //评论的实体类
    public static class NewsInfoMessageEntitiesBean {

        /**
         * createDate is a Date while updateDate is an Object, so only createDate can be used as a
         * Date without a cast.
         */
        private Date createDate;
        /**
         * createPeople and userInfoId are Strings here, whereas LiveingEntity types the same-named
         * fields as Object, so code moving values between the two must convert them.
         */
        private String createPeople;
        /**
         * Fields typed Object store any value unchanged, and callers must check the type before
         * casting.
         */
        private Object updateDate;
        private Object updatePeople;
        private Object versionNum;
        private Object sort;
        private Object deleteStatus;
        private Object examineStatus;
        private String id;
        private Object newsInfoId;
        private String message;
        private String userInfoId;
        private String messageSenderName;
        /**
         * Sender name and head image URL are plain Strings that default to null; nothing here
         * supplies a fallback for a missing image.
         */
        private String messageSenderHeadImgUrl;

        public String getMessageSenderName() {
            return messageSenderName;
        }

        public void setMessageSenderName(String messageSenderName) {
            this.messageSenderName = messageSenderName;
        }

        public String getMessageSenderHeadImgUrl() {
            return messageSenderHeadImgUrl;
        }

        public void setMessageSenderHeadImgUrl(String messageSenderHeadImgUrl) {
            this.messageSenderHeadImgUrl = messageSenderHeadImgUrl;
        }

        public Date getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Date createDate) {
            this.createDate = createDate;
        }

        public String getCreatePeople() {
            return createPeople;
        }

        public void setCreatePeople(String createPeople) {
            this.createPeople = createPeople;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getUpdatePeople() {
            return updatePeople;
        }

        public void setUpdatePeople(Object updatePeople) {
            this.updatePeople = updatePeople;
        }

        public Object getVersionNum() {
            return versionNum;
        }

        public void setVersionNum(Object versionNum) {
            this.versionNum = versionNum;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(Object deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public Object getExamineStatus() {
            return examineStatus;
        }

        public void setExamineStatus(Object examineStatus) {
            this.examineStatus = examineStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getNewsInfoId() {
            return newsInfoId;
        }

        public void setNewsInfoId(Object newsInfoId) {
            this.newsInfoId = newsInfoId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getUserInfoId() {
            return userInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            this.userInfoId = userInfoId;
        }
    }
}
