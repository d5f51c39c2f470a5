package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * One SKU of a goods, for the order screen; attribute is a JSON object as text.
 */
public class SKUEntity {

    private int id;
    private String goodsName;
    private String coverUrl;
    private String attribute;
    private double price;

    public int getId() {
        return id;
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
}
