package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * The order just made; its id goes to the payment screen.
 */
public class AddOrderResultEntity {

    private String id;

    public String getId() {
        return id;
    }
}
