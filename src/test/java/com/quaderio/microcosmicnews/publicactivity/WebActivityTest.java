/*
 * Checks the web page screen reached two ways, from a home menu link and from the splash ad. It
 * reads the URL the WebView last loaded through its Robolectric shadow. The ad path also checks
 * that the server recorded the click once for each of two types, and that the toolbar's last child
 * opens the share dialog.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.dialog.ShareDialog;
import com.quaderio.microcosmicnews.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages and ad pages. */
public class WebActivityTest extends AppTestBase {

    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.titlewell_webs)).getLastLoadedUrl();
    }

    @Test
    public void homeMenuLinkOpensItsPageAndBackReturnsToMain() throws Exception {
        Activity main = open("main.MainActivity", "");
        tap(main.getWindow().getDecorView(), "便民服务");
        Activity web = next(main);

        assertTrue(web instanceof WebActivity);
        assertTrue(texts(web).contains("详情"));
        // The URL is the assertion message, so a failure prints what was actually loaded.
        assertTrue(loaded(web), loaded(web).endsWith("/news/pages/news?id=12"));
        ViewGroup bar = web.findViewById(R.id.custom_toolbar);
        // The toolbar's first child acts as back and starts MainActivity explicitly.
        bar.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashAdPageIsFetchedByIdCountsTheClicksAndCanBeShared() throws Exception {
        Activity splash = AppHost.start("main.IcAdverActivity", "");
        // Waits so the splash shows its ad before the image is tapped.
        AppHost.idle(1000);
        splash.findViewById(R.id.image).performClick();
        Activity web = next(splash);

        assertTrue(loaded(web), loaded(web).endsWith("/news/pages/ad?id=711"));
        State st = server.state();
        // One tap yields two adClicks rows for ad 711, one of type kaiping and one of type 14, and
        // each must appear exactly once.
        assertEquals(1, st.count("adClicks", r -> "711".equals(State.s(r, "adId")) && "kaiping".equals(State.s(r, "type"))));
        assertEquals(1, st.count("adClicks", r -> "711".equals(State.s(r, "adId")) && "14".equals(State.s(r, "type"))));

        ViewGroup bar = web.findViewById(R.id.custom_toolbar);
        // The share button is taken as the toolbar's last child and must be visible on an ad page.
        View share = bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
