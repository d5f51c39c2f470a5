/*
 * Drives the report dialog through taps as a user makes them and checks the outcome on both sides:
 * the toast shown and the reports rows in the server state. Each test reaches the dialog through
 * the share dialog's 举报 entry, ticks reasons, submits, and waits with AppHost.idle so the
 * request's answer arrives before anything is asserted.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The report dialog with its reasons, opened from the share dialog's 举报. */
public class ReportDialogTest extends AppTestBase {

    @Test
    public void reportASpecialWithTheTickedReasons() throws Exception {
        String user = signIn("13800000002");
        Activity special = open("maindetail.SpecialActivity", "specialId=301");
        special.findViewById(R.id.share_lin).performClick();
        tap(dialog(), "举报");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
        // Ticking toggles: 广告 is tapped twice and ends unticked, so the reasons sent are the other
        // two, joined with a comma in tick order, as "虚假新闻,标题夸张".
        for (String reason : new String[]{"广告", "虚假新闻", "标题夸张", "广告"}) tap(dialog(), reason);
        tap(dialog(), "提交");
        AppHost.idle(800);

        assertEquals("举报成功，审核中！", ShadowToast.getTextOfLatestToast());
        State st = server.state();
        assertEquals(1, st.count("reports", r -> "301".equals(State.s(r, "reportId")) && user.equals(State.s(r, "userInfoId"))
                && "虚假新闻,标题夸张".equals(State.s(r, "reportMessage"))));
    }

    @Test
    public void fromTheVideoListNothingTickedSendsNothingAndKeepsTheDialog() throws Exception {
        Activity main = open("main.MainActivity", "");
        main.findViewById(R.id.ll_table_video).performClick();
        AppHost.idle(2500);
        RecyclerView list = main.findViewById(R.id.video_recy);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share).performClick();
        tap(dialog(), "举报");
        Dialog report = ShadowDialog.getLatestDialog();
        // Counted before submitting, so the comparison below holds whatever rows the server starts
        // with.
        int before = server.state().count("reports", r -> true);
        tap(dialog(), "提交");
        AppHost.idle(500);

        assertTrue(report instanceof ReportDialog && report.isShowing());
        assertEquals(before, server.state().count("reports", r -> true));
    }
}
