/*
 * Starts the launcher activity, lets it run for a given number of settled seconds, and checks
 * where the app ends up given the test server's answers. With the default data the splash ad shows
 * after one second, and skipping it or tapping it decides what the countdown opens. Editing the
 * versions row makes the launcher stop for an upgrade or a maintenance notice, and removing the
 * row tests the fallback timer. HomeTestBase resets the launcher's static switches between tests.
 */
package com.quaderio.microcosmicnews.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.MyApplication;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's rules (the version answer, the wait without one) and the splash ad. */
public class LauncherTest extends HomeTestBase {

    /**
     * Returns the activity on top after the launcher has run for the given number of seconds.
     */
    private Activity launch(int seconds) throws Exception {
        return AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), seconds);
    }

    @Test
    public void splashAdCountsDownAndSkipOpensTheMainScreen() throws Exception {
        Activity ad = launch(1);

        assertTrue(ad instanceof IcAdverActivity);
        assertTrue(text(ad, R.id.luacher_tx).startsWith("关闭"));
        // By the time the ad shows, the news page address has been built from the server's base
        // URL.
        assertEquals(server.baseUrl() + "pages/news?id=", CFLconfig.newsDetailsUrl);  // page addresses loaded on the way
        ad.findViewById(R.id.luacher_tx).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void tappingTheAdOpensItsPageAndTheCountdownNoLongerOpensTheMainScreen() throws Exception {
        Activity ad = launch(1);
        ad.findViewById(R.id.image).performClick();

        Intent page = shadowOf(ad).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The ad page address is built from the server's base URL and the ad id, and the where
        // extra carries 999.
        assertEquals(server.baseUrl() + "pages/ad?id=711", page.getStringExtra("weburl"));
        assertEquals(999, page.getIntExtra("where", 0));
        // Running the main looper five more seconds lets the countdown expire. Because the ad was
        // tapped, the countdown must no longer start the main screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void versionAnswerHoldsTheStartForAnUpgradeOrAShutdownAndSwitchesGreyMode() throws Exception {
        // Edits the versions row that the launcher reads on start.
        JsonObject version = server.state().find("versions", r -> true);
        version.addProperty("upgrade", "1");
        version.addProperty("version", 99);
        Activity launcher = launch(4);

        assertTrue(launcher instanceof IcLuacherActivity);
        // With upgrade 1 and version 99, the launcher stays put behind an update dialog showing
        // the new version.
        assertTrue(texts(launcher).containsAll(java.util.List.of("发现新版本", "新版本 99", "立即更新")));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        Intent download = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The update button opens the download address in a view intent instead of starting the
        // main screen.
        assertTrue(download.getDataString().endsWith("/files/app.apk"));

        version.addProperty("upgrade", "0");
        version.addProperty("shutdown", "1");
        version.addProperty("grey", "0");
        launcher = launch(4);
        assertTrue(launcher instanceof IcLuacherActivity);
        assertTrue(texts(launcher).contains("系统维护中，请稍后再试"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Confirming the maintenance notice closes the launcher.
        assertTrue(launcher.isFinishing());
        assertTrue(MyApplication.getInstance().homePageGreyStyle());
        Activity main = AppHost.start("main.MainActivity", "");
        // After this launch the home grey flag is set, and a newly started main screen's decor
        // view uses a hardware layer.
        assertEquals(View.LAYER_TYPE_HARDWARE, main.getWindow().getDecorView().getLayerType());
    }

    @Test
    public void withoutAVersionAnswerTheLauncherGoesToTheMainScreenAfterThreeSeconds() throws Exception {
        server.state().remove("versions", r -> true);
        Activity launcher = AppHost.start("main.IcLuacherActivity", "");

        // After two settled seconds the launcher is still waiting. Two more seconds pass its
        // three-second wait and reach MainActivity.
        assertTrue(AppHost.settle(launcher, 2) instanceof IcLuacherActivity);
        assertTrue(AppHost.settle(launcher, 2) instanceof MainActivity);  // no ad: the ad switch never came
    }
}
