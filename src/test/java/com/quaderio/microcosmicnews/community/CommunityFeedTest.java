/*
 * Hosts CommunityFragment in a bare FragmentActivity and exercises its newest and follows pages
 * against the test server. The helpers, also used by CommunityDetailsTest, find the newest page as
 * the first child of the view pager and a feed row by any descendant text. shown gathers text from
 * visible views only, so hidden rows and pages do not count. The main test likes, follows and
 * reports from the newest rows, then switches to the follows page. The other test checks that,
 * logged out, the follows placeholder and a follow button both lead to login and add no follow.
 */
package com.quaderio.microcosmicnews.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.community.fragment.FollowsFragment;
import com.quaderio.microcosmicnews.dialog.ReportDialog;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.login.Ui;
import com.quaderio.microcosmicnews.main.CommunityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;

import static newsserver.State.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The community feed, newest and follows. Nothing in the app hosts main.CommunityFragment (the 活动 tab opens
 * ActivityFragment), so it is hosted here in a plain FragmentActivity, as MainActivity would.
 */
@Config(qualifiers = "w360dp-h1400dp")
public class CommunityFeedTest extends AppTestBase {

    static FragmentActivity communityScreen() throws Exception {
        // Each call builds a new host activity, and commitNow attaches a new CommunityFragment
        // synchronously before the idle.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommunityFragment()).commitNow();
        AppHost.idle(1500);
        return host;
    }

    /** The feed row (of the page's list) that shows the given text. */
    static View row(View page, String text) {
        RecyclerView list = page.findViewById(R.id.community_remmend_recy);
        // Only children the RecyclerView has currently laid out are searched. A row that is in the
        // adapter but not laid out ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    static View newestPage(FragmentActivity host) {
        // Relies on the pager keeping the newest page as its first child view.
        return ((ViewGroup) host.findViewById(R.id.viewPager)).getChildAt(0);
    }

    private static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is invisible or gone is skipped together with its whole subtree, so text
        // inside a hidden container is never collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static Fragment follows(FragmentActivity host) {
        // The first fragment in the host is the CommunityFragment that communityScreen added, and
        // its child fragments hold the pages.
        for (Fragment f : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof FollowsFragment) return f;
        }
        throw new AssertionError("no follows page");
    }

    @Test
    public void newestFeedLikeFollowReportThenFollowsFeed() throws Exception {
        String me = signIn("13800000001");
        FragmentActivity host = communityScreen();
        View newest = newestPage(host);
        assertTrue(shown(newest).containsAll(List.of("海河边的日落太美了 #海河随手拍#", "今天的早点：煎饼果子加一套 #早点打卡#", "五大道的雪景 #我的冬日天津#")));

        // like the first post (two pictures: the grid row)
        View sunset = row(newest, "海河边的日落太美了 #海河随手拍#");
        Ui.click(sunset.findViewById(R.id.community_three_zan_lin));
        // The tapped row's count reads 4 right after the tap.
        assertEquals("4", ((TextView) sunset.findViewById(R.id.community_three_zan_tx)).getText().toString());
        ((RecyclerView) newest.findViewById(R.id.community_remmend_recy)).getAdapter().notifyDataSetChanged();
        AppHost.idle(300);
        sunset = row(newest, "海河边的日落太美了 #海河随手拍#");
        assertEquals("4", ((TextView) sunset.findViewById(R.id.community_three_zan_tx)).getText().toString());
        assertEquals(1, server.state().count("likes", r -> "dynamic".equals(s(r, "kind")) && "1001".equals(s(r, "objectId"))));

        // follow the reporter from his post
        TextView follow = row(newest, "五大道的雪景 #我的冬日天津#").findViewById(R.id.community_three_guanzhu);
        assertEquals("关注", follow.getText().toString());
        Ui.click(follow);
        assertEquals("已关注", follow.getText().toString());
        // The follow is stored for the signed-in user with objectId "3", and the button label
        // changes to 已关注.
        assertEquals(1, server.state().count("follows", r -> me.equals(s(r, "userId")) && "3".equals(s(r, "objectId"))));

        // report a post from its share button
        Ui.click(row(newest, "今天的早点：煎饼果子加一套 #早点打卡#").findViewById(R.id.community_one_share_lin));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
        // The report reason and the submit button are found by their text inside the latest
        // dialog.
        Ui.click(withText(dialog(), "广告"));
        Ui.click(withText(dialog(), "提交"));
        // Exactly one report must exist for post 1002 from this user.
        assertEquals(1, server.state().count("reports", r -> "1002".equals(s(r, "reportId")) && me.equals(s(r, "userInfoId"))));

        // the follows page: the posts of 海河边的红姐 (followed before) only
        Ui.click(host, R.id.follow_tx);
        // Only the visible text of the follows page is compared, so a post present but hidden
        // there would not count.
        List<String> followed = shown(follows(host).getView());
        assertTrue(followed.contains("今天的早点：煎饼果子加一套 #早点打卡#"));
        assertTrue(followed.contains("锅巴菜配馃子，冬天的幸福 #早点打卡#"));
        assertTrue(!followed.contains("海河边的日落太美了 #海河随手拍#"));
    }

    @Test
    public void loggedOutFollowsPageAndFollowButtonAskForLogin() throws Exception {
        FragmentActivity host = communityScreen();
        // Logged out, the follows page shows the no_content placeholder with the 去登陆 label, and
        // tapping it starts login.
        View placeholder = follows(host).getView().findViewById(R.id.no_content);
        assertEquals("去登陆", ((TextView) placeholder).getText().toString());
        Ui.click(placeholder);
        assertEquals(PassWordLoginActivity.class.getName(), nextIntent(host).getComponent().getClassName());

        Ui.click(row(newestPage(host), "今天的早点：煎饼果子加一套 #早点打卡#").findViewById(R.id.community_one_guanzhu));
        assertEquals(PassWordLoginActivity.class.getName(), nextIntent(host).getComponent().getClassName());
        // The follow count stays at the three follows already in the server state, so the
        // logged-out tap wrote nothing.
        assertEquals(3, server.state().count("follows", r -> true));
    }
}
