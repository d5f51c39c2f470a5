/*
 * Application class that sets up shared state at process start. onCreate publishes the instance
 * through static fields, plants a Timber tree chosen by the debuggable flag, loads the
 * image-loading setting and creates a random UUID once, persisting it in a private preferences
 * file so it survives restarts. getUuid prefixes that UUID with the stored user id. A static
 * activity list lets exit finish every registered activity, and two methods read and write a grey
 * homepage style flag.
 */
package com.quaderio.microcosmicnews.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.lknew.commons.AppContext;
import com.quaderio.microcosmicnews.lknew.commons.TimberCloseTree;
import com.quaderio.microcosmicnews.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class MyApplication extends Application {
    /**
     * Activities are added and removed through the static methods below; exit finishes each entry
     * but leaves the list unchanged.
     */
    static List<Activity> mActivityList = new ArrayList<>();
    private static final String TAG = "Init";
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    private static MyApplication instance;

    private final String PRE_NAME = "UUID";
    private final String KEY_NAME = "UUID_V";
    private String uuid;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.application = this;
        mContext = this;
        // Tests the debuggable bit of the application flags.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new TimberCloseTree());
        }
        // Defaults to true when the setting was never saved.
        CFLconfig.isLoadingImg = SPUtils.getBoolean("cflisloadingimg", true);

        SharedPreferences sp = getSharedPreferences(PRE_NAME, MODE_PRIVATE);
        uuid = sp.getString(KEY_NAME, "");
        // Only when no UUID is stored yet is one generated; commit writes it synchronously so it
        // is present for later reads.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(KEY_NAME, uuid);
            edit.commit();
        }
    }

    public String getUuid() {
        // With no stored user id the result is just the UUID.
        return SPUtils.getString("sp_user_id", "") +uuid;
    }

    public static MyApplication getInstance() {
        return instance;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static void addActivity(Activity a) {
        mActivityList.add(a);
    }

    public static void reMoveActivity(Activity a) {
        mActivityList.remove(a);
    }

    public static void exit() {
        for (Activity a : mActivityList) {
            if (a != null) a.finish();
        }
    }

    public boolean homePageGreyStyle() {
        SharedPreferences sharedPreferences = getSharedPreferences("homepageStyle", MODE_PRIVATE);
        // Defaults to false when the style was never saved.
        return sharedPreferences.getBoolean("greyStyle", false);
    }

    public void saveHomepageStyle(boolean isGrey) {
        SharedPreferences sharedPreferences = getSharedPreferences("homepageStyle", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("greyStyle", isGrey);
        editor.commit();
    }
}
