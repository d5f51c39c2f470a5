/*
 * Tests the 活动 tab of the launcher: the call-up page, the vote and questionnaire page, the detail
 * screens rows open, sharing, and load-more. activitiesTab() starts the launcher and switches to
 * the tab. Rows are tapped by recursively walking the view tree until a shown TextView with the
 * exact title matches. The match throws Tapped to unwind the walk, and tap() catches it to settle
 * and return the resulting activity. pages() reaches the tab's child fragments so tests can read
 * each page's banner indicator and list directly. Detail screens are checked by the last URL their
 * WebView loaded, built from CFLconfig bases plus userId and id.
 */
package com.quaderio.microcosmicnews.huodong;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.main.ActivityFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 活动 tab (call-ups; votes and questionnaires) and the detail page with share. */
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough to show every row
public class ActivitiesTest extends AppTestBase {

    /** The launcher's main screen with its 活动 tab open. */
    private Activity activitiesTab() throws Exception {
        // The launcher gets eight settle rounds so the home data has arrived before the tab is
        // switched.
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        main.findViewById(R.id.ll_table_community).performClick();
        return AppHost.settle(main, 2);
    }

    /** Taps the list row (not the banner header) showing the given title. */
    private static void tapRow(View v, String title) {
        // Only a shown view with exactly equal text matches, so hidden pages and partial titles
        // are skipped.
        if (v instanceof TextView && v.isShown() && title.equals(((TextView) v).getText().toString())) {
            View row = v;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // The climb stops at the RecyclerView's direct child, which is the row. A row that
            // holds viewPager_lin is the banner header, so the same title in the banner is not
            // tapped.
            if (row.findViewById(R.id.viewPager_lin) == null) {
                row.performClick();
                // Throwing ends the whole recursive search at the first match, so a title that
                // appears twice is tapped only once.
                throw new Tapped();
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tapRow(((ViewGroup) v).getChildAt(i), title);
        }
    }

    private static Activity tap(Activity a, String title) throws Exception {
        try {
            tapRow(a.getWindow().getDecorView(), title);
        } catch (Tapped t) {
            return AppHost.settle(a, 2);
        }
        // Reaching here means the walk finished without a match.
        throw new AssertionError("no row " + title);
    }

    /**
     * Unchecked so the recursive tapRow needs no throws clause.
     */
    private static class Tapped extends RuntimeException {
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream a single token. An empty response makes
            // next() throw instead of returning text.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The two pages of the 活动 tab: call-ups, then votes and questionnaires. */
    private static List<Fragment> pages(Activity main) {
        // The first ActivityFragment found supplies the pages. Index 0 is call-ups and index 1 is
        // votes and questionnaires.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityFragment) return f.getChildFragmentManager().getFragments();
        }
        throw new AssertionError("no 活动 tab");
    }

    private static int bannerDots(Fragment page) {
        // One indicator dot is added per banner page, so the child count equals the number of
        // banner items.
        return ((ViewGroup) page.getView().findViewById(R.id.ll_indicator)).getChildCount();
    }

    @Test
    public void activitiesTabListsCallupsThenVotesAndQuestionnaires() throws Exception {
        Activity main = activitiesTab();
        List<String> shown = texts(main);
        assertTrue(shown.contains("冬季环保志愿者招募"));
        assertTrue(shown.contains("春节送福进社区"));
        assertTrue(shown.contains("和平区各社区"));
        // The call-up page's banner holds a single item.
        assertEquals(1, bannerDots(pages(main).get(0)));

        // follow_tx switches the tab to its second page, votes and questionnaires.
        main.findViewById(R.id.follow_tx).performClick();
        AppHost.settle(main, 1);
        shown = texts(main);
        for (String t : new String[]{"评选最美海河夜景", "市民阅读习惯调查", "社区服务满意度调查", "年度十大新闻评选"}) {
            assertTrue(t, shown.contains(t));
        }
        // the rotating vote and questionnaire
        assertEquals(2, bannerDots(pages(main).get(1)));
    }

    @Test
    public void voteOpensItsPageForTheUserAndShares() throws Exception {
        String me = signIn("13800000001");
        Activity main = activitiesTab();
        main.findViewById(R.id.follow_tx).performClick();
        AppHost.settle(main, 1);

        Activity details = tap(main, "评选最美海河夜景");
        assertTrue(details instanceof CanyuDetailsActivity);
        assertTrue(texts(details).contains("投票详情"));
        String url = loaded(details);
        // For vote 501 and the signed-in user, the URL is toupiaourl followed by
        // ?userId=<id>&id=501.
        assertEquals(CFLconfig.toupiaourl + "?userId=" + me + "&id=501", url);
        String page = read(url);
        assertTrue(page.contains("评选最美海河夜景") && page.contains("天津之眼"));

        ((ViewGroup) details.findViewById(R.id.custom_toolbar)).getChildAt(3).performClick();
        AppHost.idle(300);
        assertTrue(texts(details).contains("分享到"));
        // The wechat button sits in the share dialog that just opened, not in the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat).performClick();
        AppHost.idle(300);
        // the share stand-in answers an error, which the screen reports
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
    }

    @Test
    public void rowTapWhenLoggedOutAsksForLogin() throws Exception {
        // Without signIn, tapping a call-up row starts the password login screen instead of a
        // detail.
        Activity next = tap(activitiesTab(), "冬季环保志愿者招募");
        assertTrue(next instanceof PassWordLoginActivity);
    }

    @Test
    public void detailTitleAndPageFollowTheType() throws Exception {
        String me = signIn("13800000002");
        Activity main = activitiesTab();
        Activity survey = tap(main, "市民阅读习惯调查");
        assertTrue(texts(survey).contains("问卷详情"));
        assertTrue(CFLconfig.wenjuanurl.startsWith("http"));
        // Questionnaires use wenjuanurl and carry the user, for example ?userId=<id>&id=503.
        assertEquals(CFLconfig.wenjuanurl + "?userId=" + me + "&id=503", loaded(survey));

        Activity callup = tap(main, "冬季环保志愿者招募");
        assertTrue(texts(callup).contains("活动详情"));
        // The call-up page URL carries only the id, with no userId.
        assertEquals(CFLconfig.huodong + "?id=505", loaded(callup));

        // the questionnaire-only copy that nothing opens, started by the host
        Activity copy = open("huodong.ActivityDetailsActivity", "id=504");
        // This screen shows 参与投票 yet loads the questionnaire URL for id 504.
        assertTrue(texts(copy).contains("参与投票"));
        assertEquals(CFLconfig.wenjuanurl + "?userId=" + me + "&id=504", loaded(copy));
    }

    private static String loaded(Activity details) {
        // The Robolectric shadow records the URL passed to the WebView without fetching it.
        return shadowOf((WebView) details.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void loadingMoreThanTheListHoldsSaysNoMore() throws Exception {
        PullToRefreshRecyclerView list = pages(activitiesTab()).get(0).getView().findViewById(R.id.recy);
        int rows = list.getAdapter().getItemCount();

        // 1.5 seconds of idling lets the load-more request answer before the toast and row count
        // are read.
        list.onLoadMoare();
        AppHost.idle(1500);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // No rows are added when the server has nothing more.
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
