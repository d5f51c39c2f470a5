/*
 * Read-only hot-house data in two independent lists: rotation houses with an id, a name and cover
 * images, and advertisements with a title, image and link. The shape mirrors HouseBannerEntity but
 * adds a name to each rotation entry and a title to each advertisement. The types are not
 * interchangeable. All nested types are static and filled reflectively.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.util.List;

/**
 * Hot houses with advertisements.
 */
public class HouseHotEntity {

    /**
     * Either list is null when not filled, so each needs its own check.
     */
    private List<RotationListBean> rotationList;
    private List<AdvertisementListBean> advertisementList;

    public List<RotationListBean> getRotationList() {
        return rotationList;
    }

    public List<AdvertisementListBean> getAdvertisementList() {
        return advertisementList;
    }

    /**
     * Compared with HouseBannerEntity.RotationListBean, this adds name. Code that handles both
     * must treat them as two unrelated classes.
     */
    public static class RotationListBean {

        private String id;
        private String name;
        private List<FloorCoverImgEntitysBean> floorCoverImgEntitys;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<FloorCoverImgEntitysBean> getFloorCoverImgEntitys() {
            return floorCoverImgEntitys;
        }

        /**
         * A static nested holder of one image address.
         */
        public static class FloorCoverImgEntitysBean {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }

    /**
     * This adds title compared with HouseBannerEntity.AdvertisementListBean. The link is text and
     * is not checked here.
     */
    public static class AdvertisementListBean {

        private String id;
        private String title;
        private String img_url;
        private String link_to;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink_to() {
            return link_to;
        }
    }
}
