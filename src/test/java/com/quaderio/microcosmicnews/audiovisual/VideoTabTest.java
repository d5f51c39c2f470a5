/*
 * Opens MainActivity, switches to the video tab and checks several things against the test
 * server's seed data: the nested VideosFragment list, the audio home, the message badge and the
 * like toggle on a row. Every test goes through videoTab, which stores the activity in main, so
 * later view lookups and started-intent checks all use the same screen. An AppHost.idle wait
 * follows each tab switch and each click before any result is read.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.main.VideoFragment;
import com.quaderio.microcosmicnews.my.MessageActivity;
import com.quaderio.microcosmicnews.network.bean.video.rotation.VideoSpecialBean;
import com.quaderio.microcosmicnews.network.bean.video.videoBean;

import org.junit.Test;

import java.util.List;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 视频 tab of the main screen, with the video list and the audio home. */
public class VideoTabTest extends AppTestBase {

    /**
     * Set by each videoTab call. Tests read views and next-started intents from it, so videoTab
     * must run before main is used.
     */
    private Activity main;

    private VideoFragment videoTab() throws Exception {
        main = open("main.MainActivity", "");
        main.findViewById(R.id.ll_table_video).performClick();
        // The fragment and its lists are looked up only after this wait.
        AppHost.idle(2500);
        return fragment(main, VideoFragment.class);
    }

    @Test
    public void videoTabShowsVideosWithSpecialAndAudioHomeAndOpensVideoDetails() throws Exception {
        VideoFragment tab = videoTab();
        // VideosFragment is a child of the tab's fragment, so it is searched among the tab's child
        // fragments, not the activity's.
        VideosFragment videos = fragment(tab.getChildFragmentManager().getFragments(), VideosFragment.class);
        List<Object> rows = videos.list;
        // The nine rows mix videoBean and VideoSpecialBean entries. Index 3 is a special, so not
        // every row can be cast to videoBean.
        assertEquals(9, rows.size());
        assertEquals("航拍海河两岸冬日美景", ((videoBean) rows.get(0)).getTitle());
        assertTrue(rows.get(3) instanceof VideoSpecialBean);
        List<String> texts = texts(main);
        assertTrue(texts.contains("镜头里的天津"));
        // the audio home: categories, the hot row and one row per category
        main.findViewById(R.id.audio_tx).performClick();
        AppHost.idle(500);
        assertTrue(texts(main).containsAll(List.of("有声读物", "新闻广播", "曲艺相声", "热门", "有声天津·老城记忆", "经典相声选段")));

        // Switches back from the audio home to the video list before its rows are tapped.
        main.findViewById(R.id.vidoe_tx).performClick();
        AppHost.idle(500);
        RecyclerView list = main.findViewById(R.id.video_recy);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();  // position 0 is the banner header
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is absent, so 101 shows that the first
        // video's id was passed.
        assertEquals(101, next.getIntExtra("id", 0));
    }

    @Test
    public void messageBadgeCountsUnreadMessagesAndLoggedOutOpensLogin() throws Exception {
        videoTab();
        // Logged out, the badge is hidden and the message button leads to login.
        assertEquals(View.GONE, main.findViewById(R.id.message_count).getVisibility());
        main.findViewById(R.id.message).performClick();
        assertEquals(PassWordLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000001");  // two unread messages from the seed
        AppHost.idle(100);
        // The badge is read only after the test leaves the video tab and enters it again following
        // sign-in.
        main.findViewById(R.id.ll_table_main).performClick();
        AppHost.idle(100);
        main.findViewById(R.id.ll_table_video).performClick();
        AppHost.idle(1500);
        TextView badge = main.findViewById(R.id.message_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the count as text, "2" for the seed's two unread messages.
        assertEquals("2", badge.getText().toString());
        AppHost.idle(300);
        main.findViewById(R.id.message).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likingAVideoRowTogglesTheVideosLike() throws Exception {
        // Signs in before the tab is opened, so the row's like is sent as this user.
        String user = signIn("13800000002");
        videoTab();
        RecyclerView list = main.findViewById(R.id.video_recy);
        // Position 1 is the first video row, because position 0 holds the banner header.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.view_zan).performClick();
        AppHost.idle(1500);
        // The first tap raises the shown count from 20 to 21 and records a like for video 101 by
        // this user.
        assertEquals("21", ((TextView) row.findViewById(R.id.zan)).getText().toString());
        assertTrue(server.state().find("likes", r -> "video".equals(State.s(r, "kind"))
                && "101".equals(State.s(r, "objectId")) && user.equals(State.s(r, "who"))) != null);
        AppHost.idle(300);
        // The same row view is tapped a second time, and the count must return to 20, so the like
        // toggles.
        row.findViewById(R.id.view_zan).performClick();
        AppHost.idle(1500);
        assertEquals("20", ((TextView) row.findViewById(R.id.zan)).getText().toString());
    }
}
