/*
 * Reaches the audio home from the main screen, then follows two paths: a category tab to its list
 * and on to an album's details, and the hot row's more button to the hot list and the end of its
 * loading. Each screen is launched from the Intent the one before it started.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The audio lists of a category and the hot list, reached from the audio home. */
public class AudioListTest extends AppTestBase {

    /**
     * Set by audioHome; both tests take their starting views from it.
     */
    private Activity main;

    private void audioHome() throws Exception {
        main = open("main.MainActivity", "");
        main.findViewById(R.id.ll_table_video).performClick();
        // The waits let the video tab and then the audio page load their data from the server
        // before any views are read.
        AppHost.idle(2500);
        main.findViewById(R.id.audio_tx).performClick();
        AppHost.idle(500);
    }

    @Test
    public void categoryListShowsItsAlbumsAndOpensAnAlbum() throws Exception {
        audioHome();
        RecyclerView tabs = main.findViewById(R.id.audio_tab);
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();  // 曲艺相声
        Activity list = next(main);
        assertTrue(list instanceof AudioOtherActivity);
        List<String> texts = texts(list);
        assertTrue(texts.containsAll(List.of("曲艺相声", "经典相声选段", "天津快板精选")));
        // The first album of the hot list is absent here, so the list is filtered by category.
        assertFalse(texts.contains("有声天津·老城记忆"));

        RecyclerView rows = list.findViewById(R.id.audio_other_recy);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row only starts the details screen; the test reads its Intent, which carries the
        // album id as a string extra.
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(AudioDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("206", details.getStringExtra("id"));
    }

    @Test
    public void hotListShowsAlbumsByPlaysAndEndsWithNoMoreData() throws Exception {
        audioHome();
        LinearLayout rowsBox = main.findViewById(R.id.chiild_lin);
        View hot = rowsBox.getChildAt(0);
        assertEquals("热门", ((TextView) hot.findViewById(R.id.child_name)).getText().toString());
        hot.findViewById(R.id.audio_other_recommend).performClick();
        Activity list = next(main);
        assertTrue(list instanceof AudioHotOtherActivity);
        AudioHotOtherActivity hotList = (AudioHotOtherActivity) list;
        // The first page holds seven albums, with these titles first and last.
        assertEquals(7, hotList.list.size());
        assertEquals("有声天津·老城记忆", hotList.list.get(0).getName());
        assertEquals("天津快板精选", hotList.list.get(6).getName());

        ((PullToRefreshRecyclerView) list.findViewById(R.id.audio_other_recy)).onLoadMoare();
        // After loading more, a no-more-data toast appears and the list keeps its seven entries.
        AppHost.idle(1500);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(7, hotList.list.size());
    }
}
