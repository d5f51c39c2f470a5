/*
 * Tests the search screen against the test server. It covers suggestions while typing, results on
 * Enter split into news, special, audio and video tabs, the no-results view, and the search
 * history kept as JSON under searchhistory in SPUtils. enter types a term and sends Enter, with
 * waits in between. history reads the stored list back so the tests can check its order and size.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.audiovisual.AudioDetailsActivity;
import com.quaderio.microcosmicnews.news.fragment.NewMainFragment;
import com.quaderio.microcosmicnews.search.LocalSearch;
import com.quaderio.microcosmicnews.utils.SPUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search with history, suggestions and results by news, special, audio and video. */
public class SearchActivityTest extends AppTestBase {

    /**
     * Sets the text and waits so suggestion loading for it finishes. It then sends only the
     * key-down of Enter, which is enough to start the search, and waits again for the results.
     */
    private static void enter(EditText box, String text) throws Exception {
        box.setText(text);
        AppHost.idle(500);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.idle(800);
    }

    /**
     * Parses the stored history JSON into LocalSearch and returns its key list. It expects a
     * history to have been saved already.
     */
    private static List<String> history() {
        return new Gson().fromJson(SPUtils.getString("searchhistory", ""), LocalSearch.class).getKey();
    }

    @Test
    public void searchFromHomeShowsSuggestionsResultsPerTabAndOpensAnAlbum() throws Exception {
        Activity main = open("main.MainActivity", "");
        // The search entry lives in NewMainFragment's view, so the fragments are scanned for it
        // instead of looking it up on the activity.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMainFragment) f.getView().findViewById(R.id.to_search).performClick();
        }
        Activity s = next(main);
        assertTrue(s instanceof SearchActivity);
        assertTrue(texts(s).containsAll(List.of("搜索历史", "推荐新闻", "海河夜游新增三条航线 市民可预约体验")));

        EditText box = s.findViewById(R.id.search_edit);
        box.setText("天津");
        AppHost.idle(600);
        // Typing without Enter already shows suggestions drawn from news, audio and specials.
        assertTrue(texts(s).containsAll(List.of("天津港集装箱吞吐量创同期新高", "有声天津·老城记忆", "镜头里的天津")));

        enter(box, "天津");
        assertEquals(View.VISIBLE, s.findViewById(R.id.content_lin).getVisibility());
        assertTrue(texts(s).containsAll(List.of("新闻", "专题", "音频", "视频", "天津之眼摩天轮延长冬季开放时间")));
        // Only the submitted term is saved; text seen only as suggestions is not.
        assertEquals(List.of("天津"), history());

        s.findViewById(R.id.special_tx).performClick();
        AppHost.idle(800);
        assertTrue(texts(s).containsAll(List.of("镜头里的天津", "津门老味道")));
        AppHost.idle(100);
        s.findViewById(R.id.audio_tx).performClick();
        AppHost.idle(800);
        assertTrue(texts(s).containsAll(List.of("有声天津·老城记忆", "天津快板精选")));

        tap(s.getWindow().getDecorView(), "津沽名人传");
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(AudioDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("202", open.getStringExtra("id"));
    }

    /**
     * Starts from a full history of twelve terms. Searching a term that is already stored keeps
     * the size at twelve and does not move it, so a1 stays first after searching a5. A new term is
     * trimmed, put in front, and pushes out the last one, a12. Deleting a row removes only that
     * term, and clearing all stores an empty string.
     */
    @Test
    public void historyKeepsTwelveNewestTermsOnceAndCanBeTrimmedOrCleared() throws Exception {
        LocalSearch stored = new LocalSearch();
        stored.setKey(new ArrayList<>(Arrays.asList("a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10", "a11", "a12")));
        SPUtils.setString("searchhistory", new Gson().toJson(stored));
        Activity s = open("publicactivity.SearchActivity", "");
        EditText box = s.findViewById(R.id.search_edit);

        enter(box, "a5");
        assertEquals(12, history().size());
        assertEquals("a1", history().get(0));
        enter(box, "  海河 ");
        assertEquals(12, history().size());
        assertEquals("海河", history().get(0));
        assertFalse(history().contains("a12"));

        s.findViewById(R.id.search_tx).performClick();
        AppHost.idle(300);
        assertTrue(texts(s).containsAll(List.of("海河", "a11")));
        // withText finds the view showing the term, and its parent holds that row's delete button,
        // cha.
        View firstDelete = withText(s.getWindow().getDecorView(), "海河");
        ((View) firstDelete.getParent()).findViewById(R.id.cha).performClick();
        AppHost.idle(100);
        assertEquals("a1", history().get(0));
        assertFalse(texts(s).contains("海河"));

        s.findViewById(R.id.remove_all_history).performClick();
        AppHost.idle(100);
        // The default "x" would come back if the key were gone, so this proves the key is kept
        // with an empty value.
        assertEquals("", SPUtils.getString("searchhistory", "x"));
        assertFalse(texts(s).contains("a1"));
    }

    @Test
    public void aTermWithNoMatchShowsTheEmptyView() throws Exception {
        Activity s = open("publicactivity.SearchActivity", "");
        enter(s.findViewById(R.id.search_edit), "不存在的词");
        assertEquals(View.VISIBLE, s.findViewById(R.id.lin_no_content_error).getVisibility());
        assertTrue(texts(s).contains("暂无相关内容"));
        assertEquals(List.of("不存在的词"), history());
    }

    /**
     * Loading a second page grows the list from 10 to 14. A search started from a history term
     * must begin again at page one, so the list and the adapter both drop back to 10 instead of
     * staying at 14 or growing.
     */
    @Test
    public void aHistoryTermAfterLoadingMoreSearchesFromTheFirstPage() throws Exception {
        Activity s = open("publicactivity.SearchActivity", "");
        EditText box = s.findViewById(R.id.search_edit);
        enter(box, "新");
        com.androidkun.PullToRefreshRecyclerView results = s.findViewById(R.id.search_recy_content);
        results.onLoadMoare();
        AppHost.idle(800);
        assertEquals(14, ((SearchActivity) s).searchResultList.size());

        s.findViewById(R.id.search_tx).performClick();
        AppHost.idle(300);
        tap(s.getWindow().getDecorView(), "新");
        AppHost.idle(800);
        assertEquals(View.VISIBLE, s.findViewById(R.id.content_lin).getVisibility());
        assertEquals(10, ((SearchActivity) s).searchResultList.size());
        assertEquals(10, results.getAdapter().getItemCount());
    }
}
