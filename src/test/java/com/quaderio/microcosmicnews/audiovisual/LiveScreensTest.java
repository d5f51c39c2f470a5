/*
 * Opens two live-stream screens by their names through the shared test base and checks that each
 * one renders. The RTMP screen must stay open, raise no toast, log a line starting with "play
 * state=" under the tag "TAG" and show 直播, and the player-list screen must have a TextureView as
 * the first child of its R.id.lol container.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.app.Activity;
import android.view.TextureView;
import android.widget.LinearLayout;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The live stream screens, which nothing in the app opens (started as the host would). */
public class LiveScreensTest extends AppTestBase {

    @Test
    public void rtmpScreenStartsTheStreamAndPlayerListScreenShowsItsSurface() throws Exception {
        Activity rtmp = open("audiovisual.RTMPActivity", "");
        assertFalse(rtmp.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());  // no player error
        // anyMatch passes if any captured entry under the tag starts with the prefix, so the
        // player state is checked through the log, not the UI.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("play state=")));
        assertTrue(texts(rtmp).contains("直播"));

        Activity list = open("audiovisual.aliplayff", "");
        LinearLayout box = list.findViewById(R.id.lol);
        // On an empty container getChildAt(0) returns null and instanceof is false, so this also
        // fails when no surface was added.
        assertTrue(box.getChildAt(0) instanceof TextureView);
    }
}
