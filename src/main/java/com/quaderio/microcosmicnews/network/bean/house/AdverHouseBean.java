/*
 * Holds a flat record of String and int values together with a list of nested entries that each
 * carry one image URL string. Every accessor reads or writes its own field directly, with no
 * checks, conversion or copying. Neither class here implements Serializable, unlike
 * HouseDetailsBean in the same package.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.util.List;

/**
 * 广告-楼盘数据
 *
 */
public class AdverHouseBean {

    private String biaoqian;
    private String address;
    private String name;
    /**
     * An int here, while HouseDetailsBean keeps junjia as a String, so moving a value between the
     * two beans needs parsing or formatting. When never set it reads 0.
     */
    private int junjia;
    private String id;
    private String jianzhu_mianji;
    private int floor_type;

    /**
     * Null until set. The getter hands back the same list the setter stored, so changes made to it
     * through either side show up in this bean.
     */
    private List<FloorCoverImgEntitysBean> floorCoverImgEntitys;

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getJunjia() {
        return junjia;
    }

    public void setJunjia(int junjia) {
        this.junjia = junjia;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFloor_type() {
        return floor_type;
    }

    public void setFloor_type(int floor_type) {
        this.floor_type = floor_type;
    }

    public String getJianzhu_mianji() {
        return jianzhu_mianji;
    }

    public void setJianzhu_mianji(String jianzhu_mianji) {
        this.jianzhu_mianji = jianzhu_mianji;
    }

    public List<FloorCoverImgEntitysBean> getFloorCoverImgEntitys() {
        return floorCoverImgEntitys;
    }

    public void setFloorCoverImgEntitys(List<FloorCoverImgEntitysBean> floorCoverImgEntitys) {
        this.floorCoverImgEntitys = floorCoverImgEntitys;
    }

    public static class FloorCoverImgEntitysBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
