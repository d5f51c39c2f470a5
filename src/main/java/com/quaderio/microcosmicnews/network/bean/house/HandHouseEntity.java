/*
 * Read-only detail record of one second-hand house. It holds text attributes, int counts, a
 * creation Date, map coordinates and three nested lists: cover images, typed pictures and
 * salesmen. Each nested type is a static holder with getters only, so the whole tree is filled
 * reflectively and then only read. Unset strings, lists and the Date stay null; unset ints stay 0.
 * Callers must therefore null-check before use.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.util.Date;
import java.util.List;

/**
 * Second-hand house details with its pictures and salesmen. img_type tells the picture kind.
 */
public class HandHouseEntity {

    private String title;
    private String name;
    /**
     * Price, size and average price are kept as text, so any arithmetic on them needs parsing
     * first.
     */
    private String price;
    /**
     * Room, office, toilet and floor counts are ints that default to 0 when absent.
     */
    private int room;
    private int office;
    private int toilet;
    private String size;
    private String biaoqian;
    private String average_price;
    private String gaodu;
    private int floor_count;
    private String chaoxiang;
    private String huxing;
    private String zhuangxiu;
    private String build_year;
    private String payments;
    private String monthly;
    /**
     * This Date is null when absent, so any formatting must check it first.
     */
    private Date create_date;
    private String selling_point;
    private String mentality;
    private String introduce;
    /**
     * Coordinates are stored as strings. Numeric use needs parsing, and Double.parseDouble throws
     * on null or malformed text.
     */
    private String latitude;
    private String longitude;
    /**
     * Each of these three lists is null when not filled, independently of the others.
     */
    private List<HouseCoverImgEntitysBean> houseCoverImgEntitys;
    private List<HouseImgEntitysBean> houseImgEntitys;
    private List<SalesmanEntitysBean> salesmanEntitys;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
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

    public String getBiaoqian() {
        return biaoqian;
    }

    public String getAverage_price() {
        return average_price;
    }

    public String getGaodu() {
        return gaodu;
    }

    public int getFloor_count() {
        return floor_count;
    }

    public String getChaoxiang() {
        return chaoxiang;
    }

    public String getHuxing() {
        return huxing;
    }

    public String getZhuangxiu() {
        return zhuangxiu;
    }

    public String getBuild_year() {
        return build_year;
    }

    public String getPayments() {
        return payments;
    }

    public String getMonthly() {
        return monthly;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public String getSelling_point() {
        return selling_point;
    }

    public String getMentality() {
        return mentality;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<HouseCoverImgEntitysBean> getHouseCoverImgEntitys() {
        return houseCoverImgEntitys;
    }

    public List<HouseImgEntitysBean> getHouseImgEntitys() {
        return houseImgEntitys;
    }

    public List<SalesmanEntitysBean> getSalesmanEntitys() {
        return salesmanEntitys;
    }

    /**
     * This has the same shape as CNXHEntity.HouseCoverImgEntitysBean, but it is a separate Java
     * type. Lists of one cannot be assigned to lists of the other.
     */
    public static class HouseCoverImgEntitysBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    /**
     * One picture with an int kind code in img_type. The code is 0 when unset, so 0 cannot tell an
     * unset kind from a real kind 0.
     */
    public static class HouseImgEntitysBean {

        private int img_type;
        private String img_url;

        public int getImg_type() {
            return img_type;
        }

        public String getImg_url() {
            return img_url;
        }
    }

    /**
     * One salesman linked to the house: name, photo address, company and score.
     */
    public static class SalesmanEntitysBean {

        private String name;
        private String photo_url;
        private String company;
        /**
         * The score is text, not a number, so comparing or averaging it needs parsing.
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
