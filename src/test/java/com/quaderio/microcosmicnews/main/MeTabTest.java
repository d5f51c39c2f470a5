/*
 * Checks the Me tab of MainActivity in signed-in and signed-out states. It covers the profile
 * header and counts, whether the punch-card entry is visible, the entries that route to login, and
 * account cancellation. A confirmed cancellation must mark the user cancelled on the test server,
 * clear the stored token and move to LoginActivity.
 */
package com.quaderio.microcosmicnews.main;

import android.app.Activity;
import android.view.View;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.login.LoginActivity;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.my.PunchCardActivity;
import com.quaderio.microcosmicnews.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The me tab, its entries and cancelling the account. */
public class MeTabTest extends HomeTestBase {

    /**
     * Opens the home screen, taps the Me bottom tab and idles for 1500, so the tab's content has
     * loaded before the caller reads its texts.
     */
    private Activity meTab() throws Exception {
        Activity main = home();
        main.findViewById(R.id.ll_table_me).performClick();
        AppHost.idle(1500);
        return main;
    }

    @Test
    public void signedInReporterSeesProfileCountsAndPunchCard() throws Exception {
        signIn("13800000003");
        Activity main = meTab();

        // A reporter account sees the 打卡 entry as VISIBLE. The signed-out test expects INVISIBLE
        // rather than GONE, so the entry keeps its place in the layout.
        assertTrue(texts(main).containsAll(List.of("记者老王", "本报记者", "打卡", "关注  0", "粉丝  0", "获赞  13")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.daka).getVisibility());
        main.findViewById(R.id.daka).performClick();
        assertEquals(PunchCardActivity.class.getName(), started(main));
    }

    @Test
    public void signedOutEntriesAskForLoginAndCancellingSaysNotSignedIn() throws Exception {
        Activity main = meTab();
        assertTrue(texts(main).containsAll(List.of("点击登录", "登陆后享受更多专属推荐")));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.daka).getVisibility());
        main.findViewById(R.id.shoucang).performClick();
        assertEquals(PassWordLoginActivity.class.getName(), started(main));
        AppHost.idle(300);
        // Cancelling while signed out stops at a toast and never reaches a confirmation dialog.
        main.findViewById(R.id.user_cancellation).performClick();
        assertEquals("您当前没有登录!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());  // no confirmation
    }

    @Test
    public void cancellingTheAccountAfterConfirmingSignsOutAndOpensLogin() throws Exception {
        String me = signIn("13800000001");
        Activity main = meTab();
        main.findViewById(R.id.user_cancellation).performClick();
        // The confirmation text must be among the screen's texts before OK is pressed. Nothing
        // changes on the server until OK is clicked and the idle has passed.
        assertTrue(texts(main).contains("确定要注销示例资讯账户?注销后您的所有数据和记录将一并删除"));
        AppHost.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.idle(1500);

        // The user row, looked up by the id signIn returned, must carry cancelled equal to 1. The
        // token is cleared locally, and main finishes as LoginActivity starts.
        assertEquals(1, State.n(server.state().byId("users", me), "cancelled"));
        assertEquals("", SPUtils.getString("sp_user_token", ""));
        assertEquals(LoginActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }
}
