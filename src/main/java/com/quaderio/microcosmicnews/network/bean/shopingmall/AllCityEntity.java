package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * A province, city or county of the address picker.
 */
public class AllCityEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
