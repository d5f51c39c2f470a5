/*
 * Opens the two hot-list screens directly by class name, as the host would start them, and checks
 * the ranked rows and where a tap leads. Tapping a headline starts NewsDrtailsActivity, which then
 * starts NewsDetailsActivity with the news id as a string extra. Without an id, that activity
 * toasts an error and its share button starts nothing.
 */
package com.quaderio.microcosmicnews.maindetail;

import android.app.Activity;
import android.content.Intent;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.lknew.activity.NewsDetailsActivity;
import com.quaderio.microcosmicnews.main.HomeTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hot lists, which only orphan channel pages open, started as the host would. */
public class HotListTest extends HomeTestBase {

    @Test
    public void hotListsRankNewsByReadsAndOpenTheDetailThroughTheOldEntry() throws Exception {
        Activity hot = open("maindetail.HotListActivity", "");
        // The first ten texts are the header and then, per entry, the rank, the title and a source
        // line with its read count. The sequence 977, 954, 931 shows the list is sorted by reads,
        // highest first.
        assertEquals(List.of("热点新闻", "1", "海河夜游新增三条航线 市民可预约体验", "天津日报  977阅读", "2", "五大道历史街区完成新一轮修缮",
                "今晚报  954阅读", "3", "地铁新线年底前开通试运营", "津云新闻  931阅读"), texts(hot).subList(0, 10));
        tap(hot.getWindow().getDecorView(), "地铁新线年底前开通试运营");
        // The started intent is relaunched through AppHost.launch so that NewsDrtailsActivity
        // actually runs and the activity it starts in turn can be read.
        Activity old = host.AppHost.launch(shadowOf(hot).getNextStartedActivity());
        assertTrue(old instanceof NewsDrtailsActivity);
        Intent detail = shadowOf(old).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));

        Activity aid = open("maindetail.FupinHotListActivity", "");
        assertTrue(texts(aid).containsAll(List.of("帮扶甘肃：天津援建的蔬菜大棚喜获丰收", "新疆和田学子来津研学", "援藏医疗队完成年度任务返津")));
        tap(aid.getWindow().getDecorView(), "新疆和田学子来津研学");
        // Only the id extra is read here; the tapped aid headline must carry "32".
        assertEquals("32", shadowOf(aid).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void oldDetailEntryWithoutAnIdSaysSo() throws Exception {
        Activity old = open("maindetail.NewsDrtailsActivity", "");
        assertEquals("id错误!", ShadowToast.getTextOfLatestToast());
        // With no id given, share must not start any activity.
        old.findViewById(R.id.share_lin).performClick();
        assertEquals(null, shadowOf(old).getNextStartedActivity());
    }
}
