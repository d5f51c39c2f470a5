/*
 * Read-only list entry for one second-hand house. It holds text attributes, room counts as ints, a
 * cover-image list and a salesman list. Nested types are static getter-only holders, so the whole
 * object is filled reflectively. Unset strings and lists stay null, and unset ints are 0.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.util.List;

/**
 * A second-hand house in the lists.
 */
public class OldHouseEntity {

    private String id;
    private String title;
    private String name;
    private String quxian;
    /**
     * Price, size and average price are strings, so they must be parsed before computing with
     * them.
     */
    private String price;
    /**
     * These room, office and toilet counts default to 0 when absent.
     */
    private int room;
    private int office;
    private int toilet;
    private String size;
    private String chaoxiang;
    private String average_price;
    private String biaoqian;
    /**
     * Both lists may be null when not filled, and either may also be empty. Check both before
     * reading the first element.
     */
    private List<HouseCoverImgEntitysBean> houseCoverImgEntitys;
    private List<SalesmanEntitysBean> salesmanEntitys;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getQuxian() {
        return quxian;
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

    public String getChaoxiang() {
        return chaoxiang;
    }

    public String getAverage_price() {
        return average_price;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public List<HouseCoverImgEntitysBean> getHouseCoverImgEntitys() {
        return houseCoverImgEntitys;
    }

    public List<SalesmanEntitysBean> getSalesmanEntitys() {
        return salesmanEntitys;
    }

    /**
     * The same shape as the cover-image holders in CNXHEntity and HandHouseEntity, but a distinct
     * Java type.
     */
    public static class HouseCoverImgEntitysBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    /**
     * This matches HandHouseEntity.SalesmanEntitysBean field for field but is a separate type.
     * Converting between them needs copying.
     */
    public static class SalesmanEntitysBean {

        private String name;
        private String photo_url;
        private String company;
        /**
         * The score is text, so parse it before comparing.
         */
        private String score;

        public String getName() {
            return name;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public String getCompany() {
            return company;
        }

        public String getScore() {
            return score;
        }
    }
}
