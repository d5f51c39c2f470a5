/*
 * Covers new houses from the home screen's 房产 channel, down through the detail screen and the
 * screens it opens. houseTab starts the launcher, waits for the home screen, turns each
 * NewMainFragment's ViewPager to index 2 and settles again. The tests then chain taps from
 * HouseTestBase, each of which returns the screen on top. Assertions read the shown texts, the
 * started intents and, for the map and nearby screens, the overlays and the place list the screen
 * holds.
 */
package com.quaderio.microcosmicnews.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.news.fragment.NewMainFragment;
import com.quaderio.microcosmicnews.publicactivity.PicMaxActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** New houses from the home screen's house tab, their details and the screens these open. */
public class NewHouseTest extends HouseTestBase {

    /** The home screen from the launcher, turned to its third channel, 房产. */
    private Activity houseTab() throws Exception {
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Each NewMainFragment at the top level is turned to its third page; fragments nested
            // inside others are not looked at.
            if (f instanceof NewMainFragment) ((ViewPager) f.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        }
        return AppHost.settle(main, 3);
    }

    @Test
    public void houseTabOpensNewHousesWithPromos() throws Exception {
        Activity list = tap(houseTab(), R.id.tab_newhouse);

        assertTrue(list instanceof NewHouseActivty2);
        shows(list, "新房热销榜", "口碑楼盘");
        shows(list, "海河华府", "42000元/平米", "89-143平米");
        // a promo after the fourth house
        List<Object> rows = ((NewHouseActivty2) list).allDate;
        // allDate mixes houses and promos: positions 0 to 3 are houses and position 4 is the
        // promo, so the promo's row in recy is also at position 4.
        assertTrue(rows.get(3) instanceof HouseBean);
        assertEquals("购房节优惠专场", ((HandHouseRotaEntity) rows.get(4)).getTitle());
        // the hot strip, the reputation strip and the promo each open their own article
        assertEquals("37", tapRow(list, R.id.rexiao_recy, 1).getIntent().getStringExtra("id"));
        assertEquals("39", tapRow(list, R.id.koub_recy, 0).getIntent().getStringExtra("id"));
        assertEquals("43", tapRow(list, R.id.recy, 4).getIntent().getStringExtra("id"));
    }

    @Test
    public void districtFilterNarrowsTheListAndResetBringsAllBack() throws Exception {
        Activity list = open("house.NewHouseActivty2", "");
        tap(list, R.id.lin1);
        // The district filter is a popup added as the last child of the content view, so its lists
        // and buttons are looked up inside that view.
        View filter = popup(list);
        tap(list, rowWithText(filter.findViewById(R.id.address_recy), "和平区"));
        tap(list, filter.findViewById(R.id.select_ok));

        shows(list, "海河华府", "和平里别墅");
        // Once only 和平区 houses are listed, the 南开区 address is gone.
        showsNone(list, "南开区白堤路与鞍山西道交口");

        tap(list, R.id.select_reset);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        // Reset shows its toast and lists the 南开区 house again.
        shows(list, "南开区白堤路与鞍山西道交口");
    }

    @Test
    public void detailsShowTheProjectOnAMapAndGoToTheHistory() throws Exception {
        String me = signIn("13800000001");
        Activity d = open("house.HouseDetailsActivity", "houseId=1");

        shows(d, "海河华府", "39000元-46000元/平", "9.5\n折");
        shows(d, "和平区南京路与营口道交口", "精装", "海河物业");
        shows(d, "2室1厅1卫", "王磊", "李娜");
        // The map view is the first child of map_lin, and the project's position is the map's
        // first overlay, a Marker.
        MapView map = (MapView) ((android.view.ViewGroup) d.findViewById(R.id.map_lin)).getChildAt(0);
        assertTrue(map.getMap().getOverlays().get(0) instanceof Marker);
        // Opening the details logs a history row of type 2 for house 1 under the signed-in user.
        assertNotNull(server.state().find("history", r -> me.equals(State.s(r, "userId"))
                && "2".equals(State.s(r, "type")) && "1".equals(State.s(r, "objectId"))));
    }

    @Test
    public void unknownHouseSaysTheRequestFailed() throws Exception {
        open("house.HouseDetailsActivity", "houseId=99");
        // House 99 does not exist on the server, so the details screen reports a failed request.
        assertEquals("网络访问失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesOfACategoryAndHouseTypes() throws Exception {
        Activity d = open("house.HouseDetailsActivity", "houseId=1");

        Activity pics = tapRow(d, R.id.house_details_diagram_recy, 1);
        shows(pics, "外景图  (1)");
        // Row 1 of the diagram list opens its category, which holds one picture; the big-picture
        // screen receives that single URL in the date extra.
        Activity big = tapRow(pics, R.id.house_pic_recy, 0);
        assertTrue(big instanceof PicMaxActivity);
        assertEquals(1, big.getIntent().getStringArrayExtra("date").length);

        Activity types = tap(d, R.id.house_details_housetype_lin);
        shows(types, "495  万元/套");
        // Row 1 of the house types opens the 118㎡ type, shown with the project's two advisers.
        Activity type = tapRow(types, R.id.house_type_recy, 1);
        shows(type, "3室2厅2卫", "495万元/套", "118㎡", "海河华府");
        shows(type, "王磊", "李娜");
    }

    @Test
    public void adviserShowsTheHousesSoldAndDials() throws Exception {
        Activity d = open("house.HouseDetailsActivity", "houseId=1");
        Activity advisers = tap(d, R.id.house_details_advister_tx);
        shows(advisers, "李娜");

        Activity adviser = tapRow(advisers, R.id.advister_recy, 0);
        shows(adviser, "王磊", "从业时间：6年");
        shows(adviser, "海河华府", "河西悦府", "和平里别墅");

        adviser.findViewById(R.id.call).performClick();
        Intent call = nextIntent(adviser);
        // The adviser's call button uses ACTION_DIAL, which opens the dialler without placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800001111", call.getDataString());

        // Row 1 of the adviser's houses opens house 3.
        Activity house = tapRow(adviser, R.id.advister_recy, 1);
        assertEquals("3", house.getIntent().getStringExtra("houseId"));
        shows(house, "河西区友谊路与围堤道交口");
    }

    @Test
    public void otherInfoInTabs() throws Exception {
        Activity info = tap(open("house.HouseDetailsActivity", "houseId=1"), R.id.house_other_tx);
        shows(info, "海河华府·臻园");

        ((TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(4).select();
        // Tab 4, the fifth tab, loads its own page, which must show 津城置业有限公司.
        AppHost.settle(info, 1);
        shows(info, "津城置业有限公司");
    }

    @Test
    public void nearbyPlacesByKind() throws Exception {
        Activity near = tap(open("house.HouseDetailsActivity", "houseId=1"), R.id.house_details_periphery);
        shows(near, "海河华府", "营口道站");
        // The nearby screen keeps its current places in arrayList: the default kind lists three
        // stations, and hospital replaces them with one.
        assertEquals("[营口道站, 小白楼站, 西康路站]", names(((PeripheryActivity) near).arrayList));

        tap(near, R.id.hospital);
        shows(near, "和平区中心医院");
        assertEquals("[和平区中心医院]", names(((PeripheryActivity) near).arrayList));
    }

    private static String names(List<com.baidu.mapapi.search.core.PoiInfo> places) {
        // Keeps the places' names in list order, so the comparison also checks their order.
        List<String> out = new java.util.ArrayList<>();
        for (com.baidu.mapapi.search.core.PoiInfo p : places) out.add(p.name);
        return out.toString();
    }

    @Test
    public void nothingNearbySaysNotFound() throws Exception {
        open("house.PeripheryActivity", "name=无坐标");
        // The name 无坐标 finds nothing, and the screen shows 未找到.
        assertEquals("未找到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calculatorFromTheHouseTabWhileOtherTabsAreNotReady() throws Exception {
        Activity home = houseTab();
        // The second-hand tab only shows a not-ready toast, so it is clicked directly rather than
        // through tap.
        home.findViewById(R.id.tab_handhouse).performClick();
        assertEquals("功能开发中...", ShadowToast.getTextOfLatestToast());

        Activity calc = tap(home, R.id.tab_jisuan);
        assertTrue(calc instanceof HouseCalculatorActivity);
        shows(calc, "房贷计算机器");
    }
}
