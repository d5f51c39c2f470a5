/*
 * Read-only summary of one recommended second-hand house: title, names, price and size as text,
 * room counts as ints, and a list of cover images. The fields have no setters, so a reflective
 * mapper fills them. Any field it leaves unset stays null, or 0 for the ints.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.util.List;

/**
 * A "you may like" second-hand house.
 */
public class CNXHEntity {

    private String id;
    private String title;
    private String name;
    private String quyu;
    private String price;
    /**
     * The room, office and toilet counts are ints, so a missing value reads as 0 rather than null.
     */
    private int room;
    private int office;
    private int toilet;
    private String size;
    /**
     * This is null if never filled, so readers must check it before indexing or iterating.
     */
    private List<HouseCoverImgEntitysBean> houseCoverImgEntitys;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getQuyu() {
        return quyu;
    }

    public String getPrice() {
        return price;
    }

    public int getRoom() {
        return room;
    }

    public int getOffice() {
        return office;
    }

    public int getToilet() {
        return toilet;
    }

    public String getSize() {
        return size;
    }

    public List<HouseCoverImgEntitysBean> getHouseCoverImgEntitys() {
        return houseCoverImgEntitys;
    }

    /**
     * Declared static so that instances need no enclosing CNXHEntity, which lets a reflective
     * mapper create them on their own.
     */
    public static class HouseCoverImgEntitysBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
