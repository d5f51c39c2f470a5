package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.io.Serializable;

/**
 * One line of the shopping cart; the chosen lines are passed to the order screen.
 * deleteStatus is 1 once the goods was taken off sale.
 */
public class CarGoodsEntity implements Serializable {

    private String id;
    private String goodsSkuId;
    private String goodsName;
    private String coverUrl;
    private String attribute;
    private double price;
    private int goodsCount;
    private int deleteStatus;

    public String getId() {
        return id;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getAttribute() {
        return attribute;
    }

    public double getPrice() {
        return price;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }
}
