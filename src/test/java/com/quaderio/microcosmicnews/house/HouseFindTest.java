/*
 * Searches for houses from the new-house screen and its sub-screens, following each tap to the
 * screen it opens. tap from HouseTestBase clicks a view and returns whichever screen is on top
 * after AppHost.settle, so a test moves between screens by chaining taps. Row counts come from the
 * adapter, so they include rows that are not laid out. Server effects, such as search counts,
 * customer interests and dial intents, are checked after the taps that cause them.
 */
package com.quaderio.microcosmicnews.house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.house.helphouse.HelpUListActivity;
import com.quaderio.microcosmicnews.house.videohouse.VideoHouseListActivity;
import com.quaderio.microcosmicnews.house.videohouse.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding houses from the new-house screen: search, map, help-me-find, hot and newest lists, videos. */
public class HouseFindTest extends HouseTestBase {

    private Activity fromNewHouses(int button) throws Exception {
        // Opens the new-house screen, taps one of its entry buttons and returns the screen that
        // button opens.
        return tap(open("house.NewHouseActivty2", ""), button);
    }

    private static void enter(Activity a, String text) throws Exception {
        EditText box = a.findViewById(R.id.search_ed);
        box.setText(text);
        // The search is started by an Enter key-down event, not by a button.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.settle(a, 2);
    }

    private static int rows(Activity a, int listId) {
        // Counts the adapter's items rather than the attached children, so rows off the screen are
        // included.
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void keywordSearchListsMatchesAndOpensOne() throws Exception {
        Activity search = fromNewHouses(R.id.go_search);
        shows(search, "热门搜索", "关注榜", "人气榜", "口碑榜");

        enter(search, "河");
        // The keyword 河 matches the two names that contain it, 海河华府 and 河西悦府.
        shows(search, "海河华府", "河西悦府");
        assertEquals(2, rows(search, R.id.result_recy));
        // The search also raises floor 1's search counter on the server, which reads 121 here.
        assertEquals(121, State.n(server.state().byId("floors", "1"), "searchCount"));

        Activity house = tapRow(search, R.id.result_recy, 1);
        // Row 1 of the results opens house 3, whose address is then shown.
        assertEquals("3", house.getIntent().getStringExtra("houseId"));
        shows(house, "河西区友谊路与围堤道交口");
    }

    @Test
    public void blankKeywordFindsNothingAndRankingTabsSwitch() throws Exception {
        Activity search = open("house.search.SearchHouseActivity", "");
        // by views first, by reputation on 口碑榜, by keyword searches on 关注榜
        assertNotNull(withText(row(search, R.id.paihang_recy, 1), "河西悦府"));
        tap(search, R.id.hot_tx);
        assertNotNull(withText(row(search, R.id.paihang_recy, 0), "和平里别墅"));
        tap(search, R.id.fllow_tx);
        assertNotNull(withText(row(search, R.id.paihang_recy, 1), "海淀书香苑"));

        // A keyword of spaces only gives an empty result list.
        enter(search, "  ");
        assertEquals(0, rows(search, R.id.result_recy));
    }

    @Test
    public void mapMarkersOpenTheDrawerAndTheDetails() throws Exception {
        Activity map = tap(open("house.search.SearchHouseActivity", ""), R.id.local);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // the city centre's five houses, 滨海 alone, Beijing's two
        assertEquals(3, baidu.getOverlays().size());

        // Tapping the first marker adds more markers to the map; tapping the new first marker then
        // opens the drawer, which must show 滨海海景湾 with its price.
        baidu.performMarkerClick((Marker) baidu.getOverlays().get(0));
        AppHost.settle(map, 2);
        assertTrue(baidu.getOverlays().size() > 3);
        baidu.performMarkerClick((Marker) baidu.getOverlays().get(0));
        AppHost.settle(map, 2);
        shows(map, "滨海海景湾", "18000元/平方米", "海景", "查看详情");

        // 查看详情 opens the details of house 4.
        Activity house = tap(map, R.id.to_detail);
        assertEquals("4", house.getIntent().getStringExtra("houseId"));
    }

    @Test
    public void formChoicesGiveTheResults() throws Exception {
        Activity form = fromNewHouses(R.id.help_u_house);
        // One region, one price band and one type are chosen, and only 和平里别墅 matches all three.
        tap(form, rowWithText(form.findViewById(R.id.quyu_recy), "和平区"));
        tap(form, rowWithText(form.findViewById(R.id.price_recy1), "3万元以上"));
        tap(form, rowWithText(form.findViewById(R.id.leixing_recy), "别墅"));

        Activity list = tap(form, R.id.start_to);
        assertTrue(list instanceof HelpUListActivity);
        assertEquals(1, rows(list, R.id.recy));
        shows(list, "和平里别墅", "类型(1)");

        Activity house = tapRow(list, R.id.recy, 0);
        assertEquals("5", house.getIntent().getStringExtra("houseId"));
    }

    @Test
    public void onlyTheLastTappedRegionIsSearched() throws Exception {
        Activity form = open("house.helphouse.HelpUHouseActivity", "");
        // A second region tap replaces the first rather than adding to it, so only the 河西区 house
        // is listed.
        tap(form, rowWithText(form.findViewById(R.id.quyu_recy), "和平区"));
        tap(form, rowWithText(form.findViewById(R.id.quyu_recy), "河西区"));
        Activity list = tap(form, R.id.start_to);
        assertEquals(1, rows(list, R.id.recy));
        shows(list, "河西悦府");
    }

    @Test
    public void resultsSearchByName() throws Exception {
        Activity list = tap(open("house.helphouse.HelpUHouseActivity", ""), R.id.start_to);
        // With nothing chosen, the list holds all 8 houses; the name search then narrows it to the
        // one named 滨海.
        assertEquals(8, rows(list, R.id.recy));
        enter(list, "滨海");
        assertEquals(1, rows(list, R.id.recy));
        shows(list, "滨海海景湾");
    }

    @Test
    public void hotSaleCallDialsAndRecordsInterest() throws Exception {
        // Both permissions are granted first, so the tap dials at once with ACTION_CALL instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        signIn("13800000002");
        Activity hot = fromNewHouses(R.id.hot_sale);
        shows(hot, "热点楼盘", "海河华府", "42000元/平");

        row(hot, R.id.recy, 1).findViewById(R.id.tip).performClick();
        AppHost.idle(500);
        Intent call = nextIntent(hot);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:022-23456789", call.getDataString());
        // The tap also records interest in floor 1 for the signed-in phone number, with sourceType
        // 2.
        assertNotNull(server.state().find("customerInterests", r -> "1".equals(State.s(r, "floorId"))
                && "13800000002".equals(State.s(r, "phone")) && "2".equals(State.s(r, "sourceType"))));
    }

    @Test
    public void newestFirstAndNoCallWithoutThePhonePermission() throws Exception {
        signIn("13800000002");
        Activity newest = fromNewHouses(R.id.newest_sale);
        assertNotNull(withText(row(newest, R.id.recy, 1), "津南新城"));

        row(newest, R.id.recy, 1).findViewById(R.id.tip).performClick();
        AppHost.idle(500);
        // Without the permission, the tap asks for CALL_PHONE and no customer interest is
        // recorded.
        List<String> asked = java.util.Arrays.asList(shadowOf(newest).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.CALL_PHONE));
        assertTrue(server.state().rows("customerInterests").isEmpty());
    }

    @Test
    public void videoHousesToAVideoAndCallTheAgent() throws Exception {
        Activity houses = fromNewHouses(R.id.video_speak_hosue);
        shows(houses, "经纪人荐房", "专业荐房", "开盘现场", "海河华府");

        // The video-house screen's top image opens the video list.
        Activity videos = tap(houses, R.id.top_img);
        assertTrue(videos instanceof VideoHouseListActivity);
        shows(videos, "津南新城刚需两居怎么选", "海河华府118㎡三居实景讲解");

        Activity play = tapRow(videos, R.id.recy, 1);
        assertTrue(play instanceof VideoPlayActivity);
        shows(play, "王磊", "海河华府118㎡三居实景讲解");
        play.findViewById(R.id.call).performClick();
        // The agent's call button produces an intent for the agent's number.
        assertEquals("tel:13800001111", nextIntent(play).getDataString());
    }

    @Test
    public void aHouseListsOnlyItsVideos() throws Exception {
        Activity videos = tapRow(open("house.videohouse.VideoHouseActivity", ""), R.id.recy2, 0);
        // The first house row passes floorId 1, and the list holds only that house's 2 videos.
        assertEquals("1", videos.getIntent().getStringExtra("floorId"));
        assertEquals(2, rows(videos, R.id.recy));
        shows(videos, "海河华府样板间全景看房", "海河华府118㎡三居实景讲解");
    }
}
