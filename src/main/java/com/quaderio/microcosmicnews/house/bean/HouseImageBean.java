package com.quaderio.microcosmicnews.house.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One image category of a house (e.g. 效果图) with its image URLs. Passed to HousePicActivity as
 * the Serializable extra "bean"; the list set here must be an ArrayList, which that screen casts to.
 */
public class HouseImageBean implements Serializable {
    private String typeName;
    private List<String> imgList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
