/*
 * Handles the opening of a system notification from the Alibaba push SDK. It copies the
 * notification's type and id extras into static CFLconfig fields and then starts
 * IcLuacherActivity, leaving those values in CFLconfig for code that runs after the launch.
 */
package com.quaderio.microcosmicnews.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.main.IcLuacherActivity;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

    static final String TAG = "PopupPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        // This logs the literal word title, not the notification's title.
        Log.e(TAG, "title");
        // Missing keys yield null, which is stored in CFLconfig as is.
        String type = extraMap.get("type");
        CFLconfig.id = extraMap.get("id");
        CFLconfig.type = type;

        Context context = getBaseContext();

        Intent it = new Intent(context, IcLuacherActivity.class);
        startActivity(it);
    }
}
