/*
 * Holds the fields of one goods evaluation as plain properties, filled through setters. The
 * message, the star count and the goods, order, SKU and user ids have setters only; isAnonymous
 * and imgUrlList can also be read back.
 */
package com.quaderio.microcosmicnews.shopingmall.order;

import java.util.List;

/**
 * The evaluation of one ordered goods, sent as an element of the comment list. isAnonymous is 1
 * or 0; starCount is text.
 */
public class LiveingEntity {

    private String message;
    private String starCount;
    private int isAnonymous;
    /**
     * Picture URLs of the evaluation; the setter stores the list reference it is given.
     */
    private List<String> imgUrlList;
    private String scGoodsId;
    private String scGoodsOrderId;
    private String scGoodsSkuId;
    private String userInfoId;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStarCount(String starCount) {
        this.starCount = starCount;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setScGoodsId(String scGoodsId) {
        this.scGoodsId = scGoodsId;
    }

    public void setScGoodsOrderId(String scGoodsOrderId) {
        this.scGoodsOrderId = scGoodsOrderId;
    }

    public void setScGoodsSkuId(String scGoodsSkuId) {
        this.scGoodsSkuId = scGoodsSkuId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }
}
