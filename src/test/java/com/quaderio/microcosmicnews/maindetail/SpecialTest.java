/*
 * Tests SpecialActivity, reached from the second home banner page. The page lists its sections and
 * articles and filters them by a keyword typed into its search box. Comments go through a dialog
 * with R.id.live_ed and R.id.publish, and the tests check what the test server stored: parentId
 * for replies, targetId and userId for plain comments. Collecting writes a collections row of type
 * 6, and commenting while signed out opens password login.
 */
package com.quaderio.microcosmicnews.maindetail;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.main.HomeTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A special topic with its sections, search, comments and collecting. */
public class SpecialTest extends HomeTestBase {

    @Test
    public void specialFromTheHomeBannerShowsItsSectionsAndSearchesThem() throws Exception {
        Activity main = home();
        ((ViewPager) main.findViewById(R.id.banner)).getChildAt(1).findViewById(R.id.image).performClick();
        Activity special = next(main);

        assertTrue(special instanceof SpecialActivity);
        assertTrue(texts(special).containsAll(List.of("海河之冬", "冬日海河沿岸的景与人。", "出行", "街区",
                "天津之眼摩天轮延长冬季开放时间", "五大道历史街区完成新一轮修缮", "期待更多报道")));
        special.findViewById(R.id.search_toggle).performClick();
        EditText search = special.findViewById(R.id.edit);
        search.setText("五大道");
        // Only an ENTER key-down is dispatched, so the search must run on that event. The filtered
        // list keeps the 五大道 article and drops the 天津之眼 one.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.idle(1500);
        assertTrue(texts(special).contains("五大道历史街区完成新一轮修缮"));
        assertFalse(texts(special).contains("天津之眼摩天轮延长冬季开放时间"));
    }

    /**
     * Fills the latest dialog's input and presses publish, then idles so the comment has reached
     * the test server before the caller queries it. The comment dialog must be the most recently
     * opened dialog.
     */
    private static void send(String text) throws Exception {
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.live_ed)).setText(text);
        box.findViewById(R.id.publish).performClick();
        AppHost.idle(1500);
    }

    @Test
    public void aMessageAfterAReplyIsNotAReply() throws Exception {
        signIn("13800000002");
        Activity special = open("maindetail.SpecialActivity", "specialId=301");
        ((RecyclerView) special.findViewById(R.id.liveing_recy)).getChildAt(0).findViewById(R.id.imv_message).performClick();
        // The message icon on the first comment row makes this comment a reply, stored with
        // parentId "7". Opening the dialog again from liveing_view must clear that state, so the
        // second comment is stored with an empty parentId.
        send("同感");
        assertEquals("7", State.s(server.state().find("comments", r -> "同感".equals(State.s(r, "text"))), "parentId"));
        special.findViewById(R.id.liveing_view).performClick();
        send("海河的冬天真美");
        assertEquals("", State.s(server.state().find("comments", r -> "海河的冬天真美".equals(State.s(r, "text"))), "parentId"));
    }

    @Test
    public void commentingAndCollectingNeedLoginAndAnEmptyCommentIsRefused() throws Exception {
        Activity special = open("maindetail.SpecialActivity", "specialId=301");
        special.findViewById(R.id.liveing_view).performClick();
        // Signed out, the comment entry starts password login instead of opening the dialog.
        assertEquals(PassWordLoginActivity.class.getName(), shadowOf(special).getNextStartedActivity().getComponent().getClassName());

        String me = signIn("13800000002");
        AppHost.idle(300);
        special.findViewById(R.id.liveing_view).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        // Publishing with empty input is refused with a toast. The same dialog is then reused for
        // the real text.
        box.findViewById(R.id.publish).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.live_ed)).setText("海河的冬天真美");
        box.findViewById(R.id.publish).performClick();
        AppHost.idle(1500);
        // The success toast says the message is under review, yet the stored row already exists
        // with targetId 301 and the signed-in user's id.
        assertEquals("留言成功，审核中", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.state().find("comments", r -> "301".equals(State.s(r, "targetId")) && "海河的冬天真美".equals(State.s(r, "text"))
                && me.equals(State.s(r, "userId"))));

        // Collecting the special stores a row with type "6" and objectId "301" for this user.
        special.findViewById(R.id.shoucang_lin).performClick();
        AppHost.idle(1500);
        assertNotNull(server.state().find("collections", r -> "6".equals(State.s(r, "type")) && "301".equals(State.s(r, "objectId"))
                && me.equals(State.s(r, "userId"))));
    }
}
