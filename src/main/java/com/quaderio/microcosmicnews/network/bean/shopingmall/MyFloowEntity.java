/*
 * Holds the details of one goods item: name, prices, type, cover, description, counts and several
 * list-like values, each with a plain getter and setter. It repeats the leading fields of
 * ShopingMainEntity, but here salesCount and deleteStatus are int. It adds image, evaluation and
 * rating fields.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

public class MyFloowEntity {

    private String id;
    private String goodsName;
    /**
     * Prices are double, so they are kept as binary fractions; for example, adding 0.1 and 0.2
     * gives 0.30000000000000004, and display code has to round to a fixed number of decimals.
     */
    private double price;
    private double oldPrice;
    private int scTypeId;
    private int isRecommend;
    private String coverUrl;
    private String goodsDesc;
    /**
     * Reads 0 when unset, so an absent count cannot be told apart from a real zero.
     */
    private int salesCount;
    /**
     * An int here but Object in ShopingMainEntity, so copying between the two classes needs a
     * conversion step.
     */
    private int deleteStatus;
    /**
     * The list-like fields from here on are Object, so they carry whatever value is set, and
     * callers must check the actual type before iterating or casting.
     */
    private Object skuList;
    private Object imgList;
    private Object rotationImgList;
    private Object detailImgList;
    private Object keyList;
    private Object goodsEvaluateList;
    /**
     * Object here, while SearchVideoEntity keeps its commentCount as int, so this one can be null
     * and needs a type check before arithmetic.
     */
    private Object commentCount;
    private Object favorableRating;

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

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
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

    public Object getRotationImgList() {
        return rotationImgList;
    }

    public void setRotationImgList(Object rotationImgList) {
        this.rotationImgList = rotationImgList;
    }

    public Object getDetailImgList() {
        return detailImgList;
    }

    public void setDetailImgList(Object detailImgList) {
        this.detailImgList = detailImgList;
    }

    public Object getKeyList() {
        return keyList;
    }

    public void setKeyList(Object keyList) {
        this.keyList = keyList;
    }

    public Object getGoodsEvaluateList() {
        return goodsEvaluateList;
    }

    public void setGoodsEvaluateList(Object goodsEvaluateList) {
        this.goodsEvaluateList = goodsEvaluateList;
    }

    public Object getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Object commentCount) {
        this.commentCount = commentCount;
    }

    public Object getFavorableRating() {
        return favorableRating;
    }

    public void setFavorableRating(Object favorableRating) {
        this.favorableRating = favorableRating;
    }
}
