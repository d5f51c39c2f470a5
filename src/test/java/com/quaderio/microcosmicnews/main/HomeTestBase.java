package com.quaderio.microcosmicnews.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.constans.CFLConstants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the start and home tests: the app keeps the city, the push target and the launcher's switches in static
 * fields, which outlive a test, so they are set to their first values around each one.
 */
public abstract class HomeTestBase extends AppTestBase {

    @Before
    @After
    public void resetAppStatics() {
        CFLconfig.type = "";
        CFLconfig.id = "";
        CFLconfig.cityCode = 332;
        CFLconfig.downCityCode = 0;
        CFLconfig.downCityName = "全国";
        CFLConstants.CFL_IS_SHOW_ADVER = "0";
        CFLConstants.CFL_IS_SHOW_SHOPING = "0";
        LocationClient.setStubLocation(null);
    }

    /** The main screen with its home tab loaded and the first-start location notice declined. */
    protected Activity home() throws Exception {
        Activity main = open("main.MainActivity", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        AppHost.idle(300);
        return main;
    }

    /** The Activity the given one started last, as the host launches it. */
    protected static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return AppHost.settle(AppHost.launch(next), 2);
    }

    /** Taps the shown text under root as a finger would: the nearest view that handles the click gets it. */
    protected static void tap(View root, String text) {
        View v = shown(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Scrolls the list down until a row shows the given text; returns that row. */
    protected static View scrollToRow(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < 20 && shown(list, text) == null; i++) {
            list.scrollBy(0, 300);
            AppHost.idle(50);
        }
        View v = shown(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** A shown view with the given text, or null. */
    protected static View shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = shown(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The first shown view with the given id under root, or null. */
    protected static View shownById(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = shownById(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }
}
