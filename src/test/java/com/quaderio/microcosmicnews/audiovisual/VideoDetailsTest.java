/*
 * Drives VideoDetailsActivity against the test server. A signed-in user opens video 102, follows,
 * likes and collects it, posts a comment and opens the share dialog. Each action is checked on
 * screen or in the activity's videoBean, and also as a row in the server's State. The second test
 * covers an unknown id, which must toast a failure and finish the screen, and a logged-out like,
 * which must start the login screen and write no like.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.dialog.ShareDialog;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video's details with follow, like, collect, comment and share. */
public class VideoDetailsTest extends AppTestBase {

    @Test
    public void followLikeCollectCommentAndShareAVideo() throws Exception {
        String user = signIn("13800000001");
        // The cast lets the test read the activity's videoBean field directly after each click.
        VideoDetailsActivity a = (VideoDetailsActivity) open("audiovisual.VideoDetailsActivity", "id=i:102");
        assertTrue(texts(a).containsAll(java.util.List.of("五大道骑行一日游", "跟着镜头骑行五大道", "今晚报", "关注", "相关推荐")));

        a.findViewById(R.id.floow).performClick();
        // The label and bean values are read only after this wait following each click.
        AppHost.idle(1000);
        assertEquals("已关注", text(a, R.id.floow));
        a.findViewById(R.id.zan_lin).performClick();
        AppHost.idle(1000);
        assertEquals(1, a.videoBean.getIsLike());
        a.findViewById(R.id.shoucang_lin).performClick();
        AppHost.idle(1000);
        assertEquals(1, a.videoBean.getIsCollect());
        // The three finds all match the signed-in user's id: the follow with objectId 9002, the
        // video like by kind and objectId 102, and the collection with type "5" and objectId 102.
        State st = server.state();
        assertNotNull(st.find("follows", r -> user.equals(State.s(r, "userId")) && "9002".equals(State.s(r, "objectId"))));
        assertNotNull(st.find("likes", r -> "video".equals(State.s(r, "kind")) && "102".equals(State.s(r, "objectId")) && user.equals(State.s(r, "who"))));
        assertNotNull(st.find("collections", r -> user.equals(State.s(r, "userId")) && "5".equals(State.s(r, "type")) && "102".equals(State.s(r, "objectId"))));

        a.findViewById(R.id.liveing_rela).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The first publish goes with an empty field and must only toast. The text is set
        // afterwards, so the second publish is the one that posts.
        d.findViewById(R.id.publish).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.live_ed)).setText("骑行路线很棒");
        d.findViewById(R.id.publish).performClick();
        AppHost.idle(1000);
        assertEquals("留言成功，审核中", ShadowToast.getTextOfLatestToast());
        // The comment row is matched by the video id as targetId and by the exact text typed into
        // the field.
        assertNotNull(st.find("comments", r -> "102".equals(State.s(r, "targetId")) && "骑行路线很棒".equals(State.s(r, "text"))));

        a.findViewById(R.id.video_share_lin).performClick();
        // Both getLatestDialog calls refer to the dialog shown by the share click, which must be a
        // ShareDialog that is showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownVideoClosesWithFailureAndLoggedOutLikeOpensLogin() throws Exception {
        // No sign-in runs in this test, so the later like click on video 101 runs logged out.
        Activity missing = open("audiovisual.VideoDetailsActivity", "id=i:999");
        assertEquals("获取失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());

        Activity a = open("audiovisual.VideoDetailsActivity", "id=i:101");
        a.findViewById(R.id.zan_lin).performClick();
        // Logged out, the like click starts PassWordLoginActivity instead of sending a like.
        assertEquals(PassWordLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Zero video likes in the server state shows that the logged-out tap wrote nothing.
        assertEquals(0, server.state().count("likes", r -> "video".equals(State.s(r, "kind"))));
    }
}
