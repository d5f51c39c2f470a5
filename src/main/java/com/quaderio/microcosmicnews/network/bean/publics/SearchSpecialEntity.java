/*
 * Mutable holder for one record in which every field is a String, including the counts, the dates
 * and the is-prefixed fields, each behind a plain getter and setter with no checks. Nothing is
 * parsed here, so callers must convert newsCount to a number and compare is-prefixed values as
 * text. All seventeen fields start as null.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

public class SearchSpecialEntity {

    private String id;
    private String createPeople;
    /**
     * createDate and updateDate are Strings here, unlike the Date fields in LiveingEntity, so
     * sorting by them compares text unless callers parse the values first.
     */
    private String createDate;
    private String authorId;
    /**
     * examineStatus and deleteStatus are Strings here but Object in LiveingEntity and in
     * NewsDetailsBean's comment class, so shared code must convert between the two types.
     */
    private String examineStatus;
    private String imgUrl;
    /**
     * pcImgUrl is stored apart from imgUrl, and neither getter falls back to the other.
     */
    private String pcImgUrl;
    private String deleteStatus;
    /**
     * isRotation, isHomeRotation and isRecommend are Strings with separate getters, and none is
     * reduced to a boolean here, so callers must check the exact text.
     */
    private String isRotation;
    private String isHomeRotation;
    private String specialName;
    private String menuId;
    /**
     * newsCount is text, and comparing counts as strings orders "10" before "9", so parse the
     * value before comparing.
     */
    private String newsCount;
    /**
     * Java reserves the word class, so this field cannot be named that; its accessors are
     * get_class and set_class.
     */
    private String _class;
    private String updateDate;
    private String specialExplain;
    private String isRecommend;

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getSpecialExplain() {
        return specialExplain;
    }

    public void setSpecialExplain(String specialExplain) {
        this.specialExplain = specialExplain;
    }

    public String getIsHomeRotation() {
        return isHomeRotation;
    }

    public void setIsHomeRotation(String isHomeRotation) {
        this.isHomeRotation = isHomeRotation;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPcImgUrl() {
        return pcImgUrl;
    }

    public void setPcImgUrl(String pcImgUrl) {
        this.pcImgUrl = pcImgUrl;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getIsRotation() {
        return isRotation;
    }

    public void setIsRotation(String isRotation) {
        this.isRotation = isRotation;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(String newsCount) {
        this.newsCount = newsCount;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatePeople() {
        return createPeople;
    }

    public void setCreatePeople(String createPeople) {
        this.createPeople = createPeople;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

}
