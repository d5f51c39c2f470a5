package com.quaderio.microcosmicnews.network.bean.house;

/**
 * A city of the area list; id is the city code compared with CFLconfig.downCityCode.
 */
public class AreaListBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
