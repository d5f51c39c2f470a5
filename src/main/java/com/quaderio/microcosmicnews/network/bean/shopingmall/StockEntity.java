package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * The stock of a SKU and the price of the wanted count.
 */
public class StockEntity {

    private int stock;
    private double sumPrice;

    public int getStock() {
        return stock;
    }

    public double getSumPrice() {
        return sumPrice;
    }
}
