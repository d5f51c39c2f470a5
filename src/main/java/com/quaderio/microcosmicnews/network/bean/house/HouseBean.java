/*
 * Read-only summary of one new house: id, name, address, average price, tag text, building area,
 * map coordinates and a cover-image list. Getters only, so it is filled reflectively. Unset
 * strings and the list stay null.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.util.List;

/**
 * A new house (floor) in the lists, on the map and in the history. biaoqian is comma-separated.
 */
public class HouseBean {

    private String id;
    private String name;
    private String address;
    /**
     * The average price and building area are text, so they must be parsed before any arithmetic.
     */
    private String junjia;
    private String biaoqian;
    private String jianzhu_mianji;
    /**
     * Coordinates as text. Double.parseDouble throws on null or malformed values, so check them
     * before placing a map marker.
     */
    private String latitude;
    private String longitude;
    /**
     * This is null when not filled. Reading its first element also needs a non-empty check.
     */
    private List<FloorCoverImgEntitysBean> floorCoverImgEntitys;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getJunjia() {
        return junjia;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public String getJianzhu_mianji() {
        return jianzhu_mianji;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<FloorCoverImgEntitysBean> getFloorCoverImgEntitys() {
        return floorCoverImgEntitys;
    }

    /**
     * A static nested holder with a single image address, separate from the other
     * FloorCoverImgEntitysBean classes.
     */
    public static class FloorCoverImgEntitysBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
