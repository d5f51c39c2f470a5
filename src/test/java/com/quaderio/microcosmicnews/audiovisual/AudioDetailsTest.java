/*
 * Drives the audio album screen against the seeded server: episode navigation and speed first,
 * then the like, collect, follow and comment actions, checked both on screen and as rows in the
 * server's state. A second test opens an album id the server does not know. Clicks go through a
 * helper that runs the main looper after each one, and a system property sets the episode length.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** An audio album: playback through its episodes, like, collect, follow and comment. */
public class AudioDetailsTest extends AppTestBase {

    /** A click on a ButterKnife-bound view, then the posted work that lets the next click through. */
    private static void click(AudioDetailsActivity a, int id) {
        a.findViewById(id).performClick();
        // Without running the posted work, the next ButterKnife click in the test would be
        // dropped.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void resetDuration() {
        // System properties live for the whole JVM, so clearing it keeps the 3-s length from
        // reaching later tests.
        System.clearProperty("stub.player.durationMs");
    }

    @Test
    public void playAlbumEpisodesAtDoubleSpeedWithLikeCollectFollowAndComment() throws Exception {
        // Episodes last 3000 ms, which the date label shows as 00:03.
        System.setProperty("stub.player.durationMs", "3000");
        String user = signIn("13800000003");
        AudioDetailsActivity a = (AudioDetailsActivity) open("audiovisual.AudioDetailsActivity", "id=201");
        assertTrue(texts(a).containsAll(java.util.List.of("有声天津·老城记忆", "讲述天津老城的故事", "天津日报")));
        assertEquals("有声天津·老城记忆 第1集", text(a, R.id.titles));
        assertEquals("00:00/00:03", text(a, R.id.date));

        // Back on the first episode only shows a toast and stays on episode 1.
        click(a, R.id.audio_back);
        assertEquals("当前是第一集", ShadowToast.getTextOfLatestToast());
        click(a, R.id.beisu);
        assertEquals("X2", text(a, R.id.beisu_tx));
        click(a, R.id.play_img);
        assertTrue(a.isPlaying);
        // at double speed the 3-s episode ends after 1.5 s and the next one starts by itself
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("有声天津·老城记忆 第2集", text(a, R.id.titles));
        assertTrue(a.isPlaying);
        // Forward on episode 2 gives the last-episode toast, so the album has two episodes.
        click(a, R.id.audio_forward);
        assertEquals("当前是最后一集", ShadowToast.getTextOfLatestToast());
        click(a, R.id.play_img);
        assertTrue(!a.isPlaying);

        click(a, R.id.is_like1);
        // Each action waits 800 ms for the server's answer before the next click.
        AppHost.idle(800);
        click(a, R.id.audio_coll);
        AppHost.idle(800);
        click(a, R.id.is_follow);
        AppHost.idle(800);
        assertEquals("已关注", text(a, R.id.is_follow));
        // This view opens the comment dialog; the text goes into its input and publish sends it.
        click(a, R.id.liveing_recy);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.live_ed)).setText("老城的故事真好听");
        d.findViewById(R.id.publish).performClick();
        AppHost.idle(800);
        assertEquals("留言成功，审核中", ShadowToast.getTextOfLatestToast());

        // The checks read the server's state directly, so they prove the requests arrived, not
        // just what the screen shows.
        State st = server.state();
        assertNotNull(st.find("likes", r -> "dynamic".equals(State.s(r, "kind")) && "201".equals(State.s(r, "objectId"))));
        assertNotNull(st.find("collections", r -> user.equals(State.s(r, "userId")) && "4".equals(State.s(r, "type")) && "201".equals(State.s(r, "objectId"))));
        assertNotNull(st.find("follows", r -> user.equals(State.s(r, "userId")) && "9001".equals(State.s(r, "objectId"))));
        assertNotNull(st.find("comments", r -> "201".equals(State.s(r, "targetId")) && "老城的故事真好听".equals(State.s(r, "text"))));
    }

    @Test
    public void unknownAlbumShowsTheServersMessage() throws Exception {
        Activity a = open("audiovisual.AudioDetailsActivity", "id=299");
        assertEquals("专辑不存在", ShadowToast.getTextOfLatestToast());
        // with no album loaded, next and both share buttons do nothing
        for (int id : new int[]{R.id.audio_forward, R.id.share, R.id.top_share}) {
            // The test passes as long as none of these clicks throws.
            a.findViewById(id).performClick();
        }
    }
}
