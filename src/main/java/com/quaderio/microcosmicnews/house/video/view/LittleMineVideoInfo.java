/*
 * Plain mutable data holder with getters and setters and no checks. One page holds a list of video
 * entries, and each entry has an id, title, cover and file urls, a censor status and a nested
 * user. Any object field stays null when nothing sets it.
 */
package com.quaderio.microcosmicnews.house.video.view;

import java.util.List;

/**
 * A page of short videos as the short-video service lists them.
 */
public class LittleMineVideoInfo {
    /**
     * Null until set; getVideoList returns this same list object, so callers share it with the
     * page.
     */
    private List<VideoListBean> videoList;

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * One video of the page; AlivcVideoPlayView's delete listener hands an entry of this type to
     * onDeleteClick.
     */
    public static class VideoListBean {
        /**
         * A primitive int, so an entry whose id was never set reads 0, not null.
         */
        private int id;
        private String title;
        private String coverUrl;
        private String fileUrl;
        /**
         * Kept as a raw string; nothing in this class interprets its values.
         */
        private String censorStatus;
        /**
         * Null when no user was set on the entry.
         */
        private UserBean user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getCensorStatus() {
            return censorStatus;
        }

        public void setCensorStatus(String censorStatus) {
            this.censorStatus = censorStatus;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The video's user. userId is a string here, while the video id is an int.
         */
        public static class UserBean {
            private String userId;
            private String userName;
            private String avatarUrl;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }
        }
    }
}
