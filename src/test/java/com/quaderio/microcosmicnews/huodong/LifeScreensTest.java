/*
 * Tests two life screens that are started directly by name. Each has a five-dot banner. One
 * switches a ViewPager through its tabs, and the other shows a two-row list under a banner that
 * advances on a timer.
 */
package com.quaderio.microcosmicnews.huodong;

import android.app.Activity;
import android.widget.LinearLayout;

import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life screens, which nothing in the app opens (started by the host). */
public class LifeScreensTest extends AppTestBase {

    @Test
    public void lifeScreensShowBannerWithTabsOrRows() throws Exception {
        Activity live = open("life.LifeLiveActivity", "");
        List<String> shown = texts(live);
        assertTrue(shown.containsAll(List.of("直播", "关注", "推荐")));
        // Five indicator dots means the banner holds five items.
        assertEquals(5, ((LinearLayout) live.findViewById(R.id.ll_indicator)).getChildCount());
        ((TabLayout) live.findViewById(R.id.tabLayout)).getTabAt(2).view.performClick();
        // Clicking tab 2, 推荐, moves the ViewPager to page 2.
        assertEquals(2, ((ViewPager) live.findViewById(R.id.viewPager)).getCurrentItem());

        Activity other = open("life.LifeOtherActivity", "");
        assertEquals(5, ((LinearLayout) other.findViewById(R.id.ll_indicator)).getChildCount());
        // The list under the banner holds two rows.
        assertEquals(2, ((RecyclerView) other.findViewById(R.id.recy)).getAdapter().getItemCount());
        // the banner moves on after 5 seconds
        ViewPager banner = other.findViewById(R.id.banner);
        // The main looper's clock is advanced by five seconds rather than waited in real time, so
        // the banner's delayed advance runs and moves it from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, banner.getCurrentItem());
    }
}
