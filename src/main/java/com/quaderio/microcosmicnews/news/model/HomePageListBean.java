/*
 * Plain Gson model of one feed row: a type number plus one slot per kind of payload, each with a
 * getter and setter and no logic. Only the nested ContentDTO, HotspotListDTO and their image types
 * implement Serializable, which lets them travel in Intent extras; the row itself, SpecialListDTO
 * and AdListDTO do not. Gson matches JSON keys to field names unless @SerializedName gives another
 * key, so renaming an unannotated field changes which key is read.
 */
package com.quaderio.microcosmicnews.news.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the home feed. type selects the section: 1 dynamic, 2 special, 3 ad, 4 hot-spot
 * group, 5 news. The feed screens fill these from the map items of the answers.
 */
public class HomePageListBean {

    /**
     * A primitive int, so a row whose JSON has no type keeps 0, which is none of the section
     * numbers.
     */
    private int type;
    /**
     * Which of these payload fields is filled depends on type; the model does not enforce it, and
     * the others stay null.
     */
    private ContentDTO content;
    /**
     * specialList and adList are single objects while hotspotList is a list, so a row carries at
     * most one special and one ad.
     */
    private SpecialListDTO specialList;
    private AdListDTO adList;
    private List<HotspotListDTO> hotspotList;
    /**
     * Holds the same item class as hotspotList, so its entries can be handed on as the "mData"
     * list that MoveArticleActivity reads; Gson builds List fields as ArrayList, which is
     * Serializable.
     */
    private List<HotspotListDTO> hotspotListMove;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public SpecialListDTO getSpecialList() {
        return specialList;
    }

    public void setSpecialList(SpecialListDTO specialList) {
        this.specialList = specialList;
    }

    public AdListDTO getAdList() {
        return adList;
    }

    public void setAdList(AdListDTO adList) {
        this.adList = adList;
    }

    public List<HotspotListDTO> getHotspotList() {
        return hotspotList;
    }

    public void setHotspotList(List<HotspotListDTO> hotspotList) {
        this.hotspotList = hotspotList;
    }

    public List<HotspotListDTO> getHotspotListMove() {
        return hotspotListMove;
    }

    public void setHotspotListMove(List<HotspotListDTO> hotspotListMove) {
        this.hotspotListMove = hotspotListMove;
    }

    /**
     * A dynamic. The names follow the dynamic answers, the same as lknew's DynamicData.
     */
    public static class ContentDTO implements Serializable {

        private String id;
        private String str;
        private String address;
        private String userInfoId;
        private String userId;
        /**
         * likeStatus, fabulous and message_count are ints, so any of them absent from the JSON
         * reads as 0 rather than null.
         */
        private int likeStatus;
        private int fabulous;
        /**
         * The field name itself carries the underscore because the JSON key message_count is
         * matched by name.
         */
        private int message_count;
        /**
         * Null when the JSON has no dynamicImgEntitys key, so callers should check it before
         * iterating.
         */
        private List<DynamicImgEntitysDTO> dynamicImgEntitys;
        /**
         * Here the JSON keys are in snake case (dynamic_type, head_img_url, nick_name) while
         * HotspotListDTO reads headImgUrl and nickname as they are, so the two classes expect
         * different key spellings for similar data.
         */
        @SerializedName("dynamic_type")
        private String dynamicType;
        private String newsType;
        @SerializedName("head_img_url")
        private String headImgUrl;
        private String introduce;
        @SerializedName("nick_name")
        private String nickName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUserInfoId() {
            return userInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            this.userInfoId = userInfoId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }

        public int getFabulous() {
            return fabulous;
        }

        public void setFabulous(int fabulous) {
            this.fabulous = fabulous;
        }

        public int getMessage_count() {
            return message_count;
        }

        public void setMessage_count(int message_count) {
            this.message_count = message_count;
        }

        public List<DynamicImgEntitysDTO> getDynamicImgEntitys() {
            return dynamicImgEntitys;
        }

        public void setDynamicImgEntitys(List<DynamicImgEntitysDTO> dynamicImgEntitys) {
            this.dynamicImgEntitys = dynamicImgEntitys;
        }

        public String getDynamicType() {
            return dynamicType;
        }

        public void setDynamicType(String dynamicType) {
            this.dynamicType = dynamicType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Serializable like its parent, so a ContentDTO with images can go into an Intent extra; a
         * non-Serializable element here would make that write fail.
         */
        public static class DynamicImgEntitysDTO implements Serializable {

            private String url;
            private String videoCoverUrl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getVideoCoverUrl() {
                return videoCoverUrl;
            }

            public void setVideoCoverUrl(String videoCoverUrl) {
                this.videoCoverUrl = videoCoverUrl;
            }
        }
    }

    /**
     * Not Serializable, unlike ContentDTO, so it cannot be put into an Intent as a Serializable
     * extra.
     */
    public static class SpecialListDTO {

        private String id;
        private String imgUrl;
        private String specialName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getSpecialName() {
            return specialName;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }
    }

    /**
     * Its type is a String and separate from the row's int type; the model gives it no meaning.
     */
    public static class AdListDTO {

        private String id;
        private String imgUrl;
        /**
         * linkTo is kept as a raw string; the model does no parsing or checking of it.
         */
        private String linkTo;
        private String title;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkTo() {
            return linkTo;
        }

        public void setLinkTo(String linkTo) {
            this.linkTo = linkTo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One hot-spot article, Serializable so lists of it can be passed as the "mData" extra; its
     * JSON keys are matched by the camel-case field names.
     */
    public static class HotspotListDTO implements Serializable {

        private String id;
        private String newsTitle;
        private String newsType;
        private String headImgUrl;
        private String nickname;
        private String userId;
        /**
         * Null when the key is absent; each entry carries an image URL and an id.
         */
        private List<NewsInfoImgEntitiesDTO> newsInfoImgEntities;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<NewsInfoImgEntitiesDTO> getNewsInfoImgEntities() {
            return newsInfoImgEntities;
        }

        public void setNewsInfoImgEntities(List<NewsInfoImgEntitiesDTO> newsInfoImgEntities) {
            this.newsInfoImgEntities = newsInfoImgEntities;
        }

        /**
         * Must stay Serializable, since serializing a HotspotListDTO also writes its image list.
         */
        public static class NewsInfoImgEntitiesDTO implements Serializable {

            private String id;
            private String imgUrl;

            public void setId(String id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
