/*
 * Opens two screens from the home menu, the media accounts and the open letters, and checks what
 * they show and what they open. fromMenu goes home, taps the named menu entry and returns the next
 * started activity, so each test begins on the screen under test.
 */
package com.quaderio.microcosmicnews.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.lknew.activity.LargeVUserInfoActivity;
import com.quaderio.microcosmicnews.main.HomeTestBase;
import com.quaderio.microcosmicnews.main.NoticeActivity;
import com.quaderio.microcosmicnews.main.NoticeDetailActivity;
import com.quaderio.microcosmicnews.news.activity.MicrocosmicNumberActivity;

import org.junit.Test;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home menu's own screens: the media accounts (微观号) and the open letters (公开信). */
public class MenuScreensTest extends HomeTestBase {

    private Activity fromMenu(String name) throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.rv_new_city_menu), name);
        return next(main);
    }

    @Test
    public void mediaAccountsShowAccountsAndTheirNewsPerKindAndOpenAnAccount() throws Exception {
        Activity accounts = fromMenu("微观号");
        assertTrue(accounts instanceof MicrocosmicNumberActivity);
        assertTrue(texts(accounts).containsAll(List.of("媒体号", "政务号", "天津日报", "今晚报", "津云新闻",
                "海河夜游新增三条航线 市民可预约体验")));

        ((TabLayout) accounts.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppHost.idle(500);
        View government = ((FragmentActivity) accounts).getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(AppHost.texts(accounts).containsAll(List.of("天津发布", "和平区融媒体", "滨海新区图书馆迎来第一百万名读者")));
        tap(government.findViewById(R.id.recyclerView), "天津发布");
        Intent account = shadowOf(accounts).getNextStartedActivity();
        assertEquals(LargeVUserInfoActivity.class.getName(), account.getComponent().getClassName());
        // An account row opens LargeVUserInfoActivity and passes the account's user id as a string
        // extra.
        assertEquals("9004", account.getStringExtra("userId"));
    }

    @Test
    public void openLettersListNewestFirstAndOpenOne() throws Exception {
        Activity letters = fromMenu("公开信");
        assertTrue(letters instanceof NoticeActivity);
        // The exact list fixes the order, newest letter first, with each letter shown as title,
        // summary and date.
        assertEquals(List.of("公开信", "致广大读者的一封公开信", "感谢您一直以来的关注与支持，我们将持续提供优质的本地资讯。", "2026-12-07",
                "关于开展网络文明建设的公开信", "倡议大家文明上网、理性发言。", "2026-11-28"), texts(letters));

        tap(letters.getWindow().getDecorView(), "关于开展网络文明建设的公开信");
        Activity letter = next(letters);
        assertTrue(letter instanceof NoticeDetailActivity);
        // The detail screen shows the screen title, then the letter's title, date and text, in
        // that order.
        assertEquals(List.of("公开信", "关于开展网络文明建设的公开信", "2026-11-28", "倡议大家文明上网、理性发言。"), texts(letter));
    }
}
