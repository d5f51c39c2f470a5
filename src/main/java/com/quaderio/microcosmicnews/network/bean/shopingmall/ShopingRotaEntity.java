package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * A mall banner item; scGoodsId is the goods it opens, when set.
 */
public class ShopingRotaEntity {

    private String imgUrl;
    private String scGoodsId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getScGoodsId() {
        return scGoodsId;
    }
}
