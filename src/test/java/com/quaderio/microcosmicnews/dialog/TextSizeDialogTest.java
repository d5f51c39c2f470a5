package com.quaderio.microcosmicnews.dialog;

import android.app.Activity;
import android.webkit.WebView;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.utils.SPUtils;

import org.junit.Test;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The text size dialog. Nothing in the app opens it (MeFragment only declares the field), so the test opens it on
 * the main screen as its code allows; the chosen size then applies to web pages and comes back at the next start.
 */
public class TextSizeDialogTest extends AppTestBase {

    @Test
    public void chosenSizeIsStoredAppliedToWebPagesAndRestoredAtStart() throws Exception {
        try {
            chooseLargest();
        } finally {
            CFLconfig.textSize = 100;
        }
    }

    private void chooseLargest() throws Exception {
        Activity main = open("main.MainActivity", "");
        TextSizeDialog dialog = new TextSizeDialog(main);
        dialog.show();
        tap(dialog(), "特大");

        assertFalse(dialog.isShowing());
        assertEquals(120, CFLconfig.textSize);
        assertEquals(120, SPUtils.getInt("textsize", 0));
        Activity web = open("publicactivity.WebActivity1", "id=702");
        assertEquals(120, ((WebView) web.findViewById(R.id.titlewell_webs)).getSettings().getTextZoom());

        CFLconfig.textSize = 100;
        open("main.MainActivity", "");
        assertEquals(120, CFLconfig.textSize);
    }
}
