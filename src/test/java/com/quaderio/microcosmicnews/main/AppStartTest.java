/*
 * Starts the app from the launcher and lets it settle for eight seconds. It expects MainActivity
 * with a visible NewMainFragment, plus the city name and the headline served by the test server.
 * HomeTestBase resets the app's static settings before and after the test.
 */
package com.quaderio.microcosmicnews.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quaderio.microcosmicnews.news.fragment.NewMainFragment;

import org.junit.Test;

import host.AppHost;

import static org.junit.Assert.assertTrue;

public class AppStartTest extends HomeTestBase {

    @Test
    public void launcherReachesMainActivityShowingHomeTab() throws Exception {
        Activity top = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);

        assertTrue(top instanceof MainActivity);
        boolean homeShown = false;
        // Any visible NewMainFragment among the attached fragments counts as the home tab being
        // shown.
        for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            homeShown |= f instanceof NewMainFragment && f.isVisible();
        }
        assertTrue(homeShown);
        // the city tab and the city feed come from the server
        assertTrue(texts(top).contains("天津"));
        assertTrue(texts(top).contains("海河夜游新增三条航线 市民可预约体验"));
    }
}
