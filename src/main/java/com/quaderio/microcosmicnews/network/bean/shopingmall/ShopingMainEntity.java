/*
 * Holds one goods item for a listing: id, name, prices, type, cover and description, plus counts
 * and lists typed Object, each with a plain getter and setter. Its first eight fields match those
 * of MyFloowEntity by name and type.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

public class ShopingMainEntity {

    private String id;
    private String goodsName;
    /**
     * The int and double fields read 0 when unset, so a missing price cannot be told apart from a
     * price of 0.
     */
    private double price;
    private double oldPrice;
    private int scTypeId;
    private int isRecommend;
    private String coverUrl;
    private String goodsDesc;
    /**
     * Object here, unlike the int in MyFloowEntity, so it is null when unset and accepts a value
     * of any type; arithmetic needs an instanceof Number check and a cast.
     */
    private Object salesCount;
    private Object deleteStatus;
    /**
     * These three list-like values are untyped; casting one to List without checking throws
     * ClassCastException when the stored value is of another type.
     */
    private Object skuList;
    private Object imgList;
    private Object keyList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getScTypeId() {
        return scTypeId;
    }

    public void setScTypeId(int scTypeId) {
        this.scTypeId = scTypeId;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public Object getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(Object salesCount) {
        this.salesCount = salesCount;
    }

    public Object getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(Object deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Object getSkuList() {
        return skuList;
    }

    public void setSkuList(Object skuList) {
        this.skuList = skuList;
    }

    public Object getImgList() {
        return imgList;
    }

    public void setImgList(Object imgList) {
        this.imgList = imgList;
    }

    public Object getKeyList() {
        return keyList;
    }

    public void setKeyList(Object keyList) {
        this.keyList = keyList;
    }
}
