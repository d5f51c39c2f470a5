/*
 * Opens TextImageActivity through the test base's open and checks its arrayList of entries after a
 * keyword search, after a year chosen on the PickerView dialog, and for an id that loads nothing.
 * After each action, AppHost.idle lets the main looper run so that the server's answers arrive
 * before the asserts.
 */
package com.quaderio.microcosmicnews.tximagelive;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.PickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An image-text live broadcast (started as the host would: nothing shown in the app opens it). */
public class TextImageTest extends AppTestBase {

    /**
     * Maps each loaded entry to its content, in list order, so that a whole list can be compared
     * with List.of.
     */
    private static List<String> entries(TextImageActivity a) {
        return a.arrayList.stream().map(e -> e.getContent()).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void broadcastShowsItsEntriesAndFiltersByKeyword() throws Exception {
        TextImageActivity a = (TextImageActivity) open("tximagelive.TextImageActivity", "id=401");
        assertTrue(texts(a).containsAll(List.of("图文直播", "图文直播：海河冬泳挑战赛", "百余名冬泳爱好者同场竞技", "比赛圆满结束，感谢关注。")));
        assertEquals(3, a.arrayList.size());

        EditText search = a.findViewById(R.id.search_edit);
        search.setText("选手");
        // An Enter key-down on the field starts the search; the two matching entries are expected
        // in this order.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.idle(1000);
        assertEquals(List.of("第一组选手出发！", "比赛即将开始，选手们正在热身。"), entries(a));

        a.findViewById(R.id.search_tx).performClick();  // 取消: back to every entry
        AppHost.idle(1000);
        assertEquals(3, a.arrayList.size());
    }

    @Test
    public void yearPickerShowsOnlyThatYearsEntries() throws Exception {
        TextImageActivity a = (TextImageActivity) open("tximagelive.TextImageActivity", "id=402");
        assertEquals(2, a.arrayList.size());
        a.allYear.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        PickerView wheel = d.findViewById(R.id.wheel_view);
        assertEquals("2026", wheel.getSelected());
        // A point 40 dp below the wheel's middle, for example y = 140 on a wheel 200 high at
        // density 1; a tap there moves the selection from 2026 to 2025.
        float y = wheel.getHeight() / 2f + 40 * a.getResources().getDisplayMetrics().density;
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals("2025", wheel.getSelected());
        // Confirming sets the year label, leaves one entry and closes the dialog.
        d.findViewById(R.id.publish).performClick();
        AppHost.idle(1000);
        assertEquals("2025", a.allYear.getText().toString());
        assertEquals(List.of("去年同期的大集现场。"), entries(a));
        assertFalse(d.isShowing());
    }

    @Test
    public void yearPickerWaitsForTheBroadcast() throws Exception {
        TextImageActivity a = (TextImageActivity) open("tximagelive.TextImageActivity", "id=999");
        a.allYear.performClick();
        AppHost.idle(300);
        // With no entries loaded, the year tap opens no picker, so bottomPickViewDialog stays
        // null.
        assertEquals(0, a.arrayList.size());
        assertTrue(a.bottomPickViewDialog == null);
    }
}
