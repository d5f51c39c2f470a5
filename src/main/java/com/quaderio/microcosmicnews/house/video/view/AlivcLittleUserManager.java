/*
 * A lazily created singleton. getUserInfo builds a new LittleUserInfo on every call from the user
 * id and name stored in SPUtils under sp_user_id and sp_user_name, and each value defaults to an
 * empty string.
 */
package com.quaderio.microcosmicnews.house.video.view;

import android.content.Context;

import com.quaderio.microcosmicnews.utils.SPUtils;

/**
 * The user of the short-video screens: the app's logged-in user (empty id when logged out).
 */
public class AlivcLittleUserManager {
    private static AlivcLittleUserManager instance;

    /**
     * Because the method is synchronized, two first calls made at the same time still create a
     * single instance.
     */
    public static synchronized AlivcLittleUserManager getInstance() {
        if (instance == null) {
            instance = new AlivcLittleUserManager();
        }
        return instance;
    }

    public LittleUserInfo getUserInfo(Context context) {
        LittleUserInfo info = new LittleUserInfo();
        info.setUserId(SPUtils.getString("sp_user_id", ""));
        info.setUserName(SPUtils.getString("sp_user_name", ""));
        return info;
    }

    public static class LittleUserInfo {
        private String userId;
        private String userName;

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
    }
}
