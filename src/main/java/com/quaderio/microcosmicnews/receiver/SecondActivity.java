/*
 * Handles a notification open the same way PopupPushActivity does, minus its log line: the type
 * and id extras are stored in CFLconfig, then IcLuacherActivity is started.
 */
package com.quaderio.microcosmicnews.receiver;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.main.IcLuacherActivity;

import java.util.Map;

public class SecondActivity extends AndroidPopupActivity {
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap){
        String type = extraMap.get("type");
        // A missing id or type key stores null, replacing any earlier value.
        CFLconfig.id = extraMap.get("id");
        CFLconfig.type = type;

        Context context = getBaseContext();
        Intent it = new Intent(context, IcLuacherActivity.class);
        startActivity(it);
    }
}
