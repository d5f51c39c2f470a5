/*
 * Holds one evaluation record with its author display data and attached images, and nests
 * GoodsEvaluateImgListBean for each image. Several fields are typed Object, so they accept any
 * value and a caller must test and cast before use. The typed fields read 0 or null when unset.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.util.Date;
import java.util.List;

public class AllpjResultEntity {

    private int id;
    /**
     * Typed Object while message is String, so reading it as text needs an instanceof check or a
     * String.valueOf call; null when unset.
     */
    private Object evaluate; //评价内容

    private String message;
    private Object scGoodsId;  //商品
    private Object userInfoId;
    /**
     * A java.util.Date, which is mutable; the getter hands out the same instance, so calling
     * setTime on it changes this record too.
     */
    private Date createDate;
    /**
     * An int the setter stores unchecked, so any value is kept, including 0 when unset or a
     * negative number.
     */
    private int starCount; // 星级数量
    /**
     * An int flag rather than a boolean, so callers compare it with a number; it reads 0 when
     * unset.
     */
    private int isAnonymous;  //isAnonymous 是否匿名
    private String headImgUrl; //头像
    private String nickName;   //昵称
    /**
     * Two image holders exist: this untyped one and the typed goodsEvaluateImgList below, each
     * with its own accessors, and nothing here keeps them in step.
     */
    private Object imgUrlList;
    /**
     * An int here, while the nested bean's field of the same name is Object, so values copied
     * between them need conversion.
     */
    private int scGoodsOrderId;
    private Object scGoodsSkuId;
    private List<GoodsEvaluateImgListBean> goodsEvaluateImgList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Object evaluate) {
        this.evaluate = evaluate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getScGoodsId() {
        return scGoodsId;
    }

    public void setScGoodsId(Object scGoodsId) {
        this.scGoodsId = scGoodsId;
    }

    public Object getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(Object userInfoId) {
        this.userInfoId = userInfoId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(Object imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public int getScGoodsOrderId() {
        return scGoodsOrderId;
    }

    public void setScGoodsOrderId(int scGoodsOrderId) {
        this.scGoodsOrderId = scGoodsOrderId;
    }

    public Object getScGoodsSkuId() {
        return scGoodsSkuId;
    }

    public void setScGoodsSkuId(Object scGoodsSkuId) {
        this.scGoodsSkuId = scGoodsSkuId;
    }

    public List<GoodsEvaluateImgListBean> getGoodsEvaluateImgList() {
        return goodsEvaluateImgList;
    }

    public void setGoodsEvaluateImgList(List<GoodsEvaluateImgListBean> goodsEvaluateImgList) {
        this.goodsEvaluateImgList = goodsEvaluateImgList;
    }

    /**
     * Describes one attached image: imgUrl is the only String, and the other four fields are
     * Object and take any value.
     */
    public static class GoodsEvaluateImgListBean {

        private Object id;
        private Object scGoodsEvaluateId;
        private Object scGoodsOrderId;
        private String imgUrl;
        private Object sort;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getScGoodsEvaluateId() {
            return scGoodsEvaluateId;
        }

        public void setScGoodsEvaluateId(Object scGoodsEvaluateId) {
            this.scGoodsEvaluateId = scGoodsEvaluateId;
        }

        public Object getScGoodsOrderId() {
            return scGoodsOrderId;
        }

        public void setScGoodsOrderId(Object scGoodsOrderId) {
            this.scGoodsOrderId = scGoodsOrderId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }
    }
}
