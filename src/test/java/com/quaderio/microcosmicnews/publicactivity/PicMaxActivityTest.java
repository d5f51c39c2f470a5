/*
 * Exercises the full-screen picture viewer two ways. The first reaches it from a house's picture
 * grid, where tapping the picture closes it. The second launches it directly with an array of
 * picture URLs and a start index, where the counter follows the pager. The counter reads the
 * 1-based page, a slash, and the total.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The big picture viewer. */
public class PicMaxActivityTest extends AppTestBase {

    @Test
    public void housePictureOpensFullScreenAndATapClosesIt() throws Exception {
        Activity house = open("house.HouseDetailsActivity", "houseId=1");
        RecyclerView kinds = house.findViewById(R.id.house_details_diagram_recy);
        // Row 1 of the picture kinds opens the grid of large pictures. House 1 has one picture
        // there, so the viewer shows 1/1.
        kinds.getChildAt(1).performClick();
        Activity grid = next(house);
        assertTrue(texts(grid).contains("高清大图"));
        ((RecyclerView) grid.findViewById(R.id.house_pic_recy)).getChildAt(0).performClick();
        Activity max = next(grid);

        assertTrue(max instanceof PicMaxActivity);
        assertEquals("1/1", text(max, R.id.tv_indexAll));
        ViewPager pager = max.findViewById(R.id.vp_pager);
        pager.getChildAt(0).findViewById(R.id.iv_max).performClick();
        assertTrue(max.isFinishing());
    }

    @Test
    public void counterFollowsThePageFromTheTappedPicture() throws Exception {
        String base = server.baseUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicMaxActivity.class);
        // The viewer reads the URLs from the extra named date and the start page from index. Index
        // 1 of three shows 2/3, and moving the pager to item 2 shows 3/3.
        intent.putExtra("date", new String[]{base + "files/ad-1.png", base + "files/ad-2.png", base + "files/icon-5.png"});
        intent.putExtra("index", 1);
        Activity max = AppHost.settle(AppHost.launch(intent), 1);

        assertEquals("2/3", text(max, R.id.tv_indexAll));
        ((ViewPager) max.findViewById(R.id.vp_pager)).setCurrentItem(2);
        AppHost.idle(100);
        assertEquals("3/3", text(max, R.id.tv_indexAll));
    }
}
