/*
 * Tests house screens that no other screen in the app launches, so each one is started directly by
 * activity name through the host. Screens that are expected to fill without a server answer go
 * through shown(), which starts them with empty extras and settles once. The rest use open() from
 * the base class. The checks read visible text, list row counts, the extras a tapped row passes
 * on, and the latest toast.
 */
package com.quaderio.microcosmicnews.house;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The house screens nothing in the app opens, started by the host with the extras they read. */
public class UnopenedHouseScreensTest extends HouseTestBase {

    /** A screen that loads nothing from the server, shown as the host starts it. */
    private static Activity shown(String name) throws Exception {
        // AppHost.start gets the class name relative to the app package and an empty extras
        // string, then settle runs one round before the screen is returned.
        return AppHost.settle(AppHost.start(name, ""), 1);
    }

    @Test
    public void secondHandListKeywordAndDetails() throws Exception {
        Activity list = open("house.TwoHouseActivity", "");
        shows(list, "南开鞍山西道 四居大平层", "4室2厅2卫", "165㎡", "鞍山西里");

        EditText box = list.findViewById(R.id.search_ed);
        box.setText("南开");
        // Only a key-down Enter is dispatched, and the search box acts on it without a key-up.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Two settle rounds give the keyword search time to answer and rebind the list before the
        // row count is read.
        AppHost.settle(list, 2);
        // The keyword 南开 narrows the list to two rows.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recy)).getAdapter().getItemCount());

        // Row 1 is the second row of the filtered list, and its detail screen receives the id
        // extra "3".
        Activity house = tapRow(list, R.id.recy, 1);
        assertEquals("3", house.getIntent().getStringExtra("id"));
        shows(house, "房产详情", "南开大学旁 一居室 低总价", "学湖里", "猜你喜欢（5）");
        // each guess names its community and its rooms apart
        View guess = ((RecyclerView) house.findViewById(R.id.xihuan_recy)).getChildAt(0);
        assertEquals("南京花园", ((TextView) guess.findViewById(R.id.shequ)).getText().toString());
        assertEquals("2室1厅1卫", ((TextView) guess.findViewById(R.id.room)).getText().toString());
    }

    @Test
    public void otherScreensOpenWithTheirContent() throws Exception {
        shows(open("house.HandHouseActivity", ""), "南开鞍山西道 四居大平层");
        shows(shown("house.RentingHouseActivity"), "区域", "价格", "户型", "更多");
        shows(shown("house.HouseZxActivity"), "房产资讯");
        shows(open("house.HouseZx2Activity", ""), "新房市场成交平稳 改善型需求增加");
        shows(open("house.NewHouseActivity", ""), "海河华府", "42000元/平米");
        shows(shown("house.HouseBmapActivity"), "地图找房");
        shows(shown("house.MapFindHouseActivity"), "地图找房");
        // This screen has no asserted text, so the check only proves it started without finishing
        // itself.
        assertFalse(shown("house.OverseasHouseActivity").isFinishing());

        Activity renovation = shown("house.RenovationActivity");
        shows(renovation, "装修公司", "全部", "客厅", "装修案例");
        // Tapping the first row of the renovation content list leads to a screen that shows 留言.
        shows(tapRow(renovation, R.id.renovation_content_recy, 0), "留言");

        Activity test = shown("house.TestHouseActivity");
        shows(test, "验房报告");
        shows(tapRow(test, R.id.test_recy, 0), "审核报价");

        shows(open("house.video.VerRecyVideoActivity", ""), "南开学府里开盘现场直击");
        // The toast is read right after opening, so it must be the one this screen raised, not one
        // from an earlier step.
        assertEquals("短视频服务未配置", ShadowToast.getTextOfLatestToast());
    }
}
