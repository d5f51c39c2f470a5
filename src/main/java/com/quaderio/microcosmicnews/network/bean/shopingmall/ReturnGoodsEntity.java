/*
 * Describes one return: an id, a status code, a reason and a number, plus ImgBean entries that
 * each tie an image URL to an order goods id.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.util.List;

public class ReturnGoodsEntity{

    /**
     * Fields have package access and boxed types, so classes in this package can set them directly
     * and unset values are null.
     */
    Integer id;
    Integer goodsStatus;
    String returnReason;
    String returnNumber;
    /**
     * A List of ImgBean, kept by reference from the setter; it is null until set, so callers check
     * before iterating.
     */
    List<ImgBean> goodsImgMap;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnNumber() {
        return returnNumber;
    }

    public void setReturnNumber(String returnNumber) {
        this.returnNumber = returnNumber;
    }

    public List<ImgBean> getGoodsImgMap() {
        return goodsImgMap;
    }

    public void setGoodsImgMap(List<ImgBean> goodsImgMap) {
        this.goodsImgMap = goodsImgMap;
    }

    public static class ImgBean {

        Integer scOrderGoodsId;
        String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Integer getScOrderGoodsId() {
            return scOrderGoodsId;
        }

        public void setScOrderGoodsId(Integer scOrderGoodsId) {
            this.scOrderGoodsId = scOrderGoodsId;
        }

    }
}
