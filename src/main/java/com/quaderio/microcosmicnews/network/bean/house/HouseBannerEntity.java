/*
 * Read-only banner data for the house page. It holds two independent lists: rotation entries, each
 * with an id and its own cover images, and advertisements with an image and a link. All nested
 * types are static getter-only holders, filled reflectively. Any unset list stays null.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.util.List;

/**
 * The house page banner: rotation houses and advertisements.
 */
public class HouseBannerEntity {

    private List<RotationListBean> rotationList;
    private List<AdvertisementListBean> advertisementList;

    public List<RotationListBean> getRotationList() {
        return rotationList;
    }

    public List<AdvertisementListBean> getAdvertisementList() {
        return advertisementList;
    }

    /**
     * A rotation entry carries only an id and images, unlike HouseHotEntity's entry of the same
     * name, which also has a name. The two are distinct types.
     */
    public static class RotationListBean {

        private String id;
        private List<FloorCoverImgEntitysBean> floorCoverImgEntitys;

        public String getId() {
            return id;
        }

        public List<FloorCoverImgEntitysBean> getFloorCoverImgEntitys() {
            return floorCoverImgEntitys;
        }

        /**
         * A static class nested two levels deep. Its full name goes through RotationListBean, and
         * it is separate from the other FloorCoverImgEntitysBean types.
         */
        public static class FloorCoverImgEntitysBean {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }

    /**
     * An advertisement here has no title, unlike HouseHotEntity.AdvertisementListBean.
     */
    public static class AdvertisementListBean {

        private String id;
        private String img_url;
        private String link_to;

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink_to() {
            return link_to;
        }
    }
}
