// Stand-in for the Aliyun push "notification opened" activity base (push cannot be had here).
// When started, it reports the launching Intent's "title" and "summary" extras and every other
// String extra (as the extra map) to onSysNoticeOpened, right after onCreate.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = null;
        String summary = null;
        Map<String, String> extraMap = new HashMap<>();
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if ("title".equals(key)) {
                    title = (String) value;
                } else if ("summary".equals(key)) {
                    summary = (String) value;
                } else {
                    extraMap.put(key, (String) value);
                }
            }
        }
        onSysNoticeOpened(title, summary, extraMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
