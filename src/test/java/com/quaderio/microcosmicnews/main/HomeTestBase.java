package com.quaderio.microcosmicnews.main;

import android.app.Activity;
import android.view.View;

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

    /** Scrolls the list down until a row shows the given text; returns that row. */
    protected static View scrollToRow(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < 20 && withText(list, text) == null; i++) {
            list.scrollBy(0, 300);
            AppHost.idle(50);
        }
        View v = withText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }
}
