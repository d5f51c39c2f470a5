/*
 * Covers the Me tab's personal lists against the test server. History and collection entries are
 * seeded as rows with userId, type and objectId, then read back through tabbed screens. Deletes
 * are checked by counting the rows left for each type. The ViewPager with id liveing_recy switches
 * pages by index, and each page's fragment holds a recy list whose rows carry a checkbox. Messages
 * support reply, report and delete through dialogs, the tip-off and feedback forms close after
 * submitting, and a user page opens without a sign-in.
 */
package com.quaderio.microcosmicnews.my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.login.Ui;
import com.quaderio.microcosmicnews.my.fragment.AudioFragment;
import com.quaderio.microcosmicnews.my.fragment.TextFragment;

import org.junit.Test;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** From the Me tab: history, collections, messages and replies, the tip-off and feedback forms. */
public class MyContentTest extends AppTestBase {

    /**
     * History and collections rows share this shape, and type decides which page of the screen
     * lists the row.
     */
    private void seen(String userId, String table, String type, String objectId) {
        server.state().insert(table, json("userId", userId, "type", type, "objectId", objectId));
    }

    /**
     * Switches the pager without animation, then idles for 800 so the new page's fragment has
     * loaded its list.
     */
    private static void page(Activity a, int index) throws Exception {
        ((ViewPager) a.findViewById(R.id.liveing_recy)).setCurrentItem(index, false);
        AppHost.idle(800);
    }

    /** The check box of the list row that shows the given text. */
    private static View rowCheckBox(Fragment f, String text) {
        // Only rows currently attached to the list are searched, so a row scrolled off screen
        // yields null.
        ViewGroup list = f.getView().findViewById(R.id.recy);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (withText(row, text) != null) return row.findViewById(R.id.checkbox);
        }
        return null;
    }

    @Test
    public void historyOfNewsHousesAndVideos() throws Exception {
        String id = signIn("13800000001");
        // Three history rows with types 1, 2 and 5 are expected on pages 0, 1 and 2 in that order.
        seen(id, "history", "1", "3");
        seen(id, "history", "2", "1");
        seen(id, "history", "5", "102");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.history);
        Activity history = Ui.next(main);

        assertTrue(texts(history).contains("地铁新线年底前开通试运营"));
        page(history, 1);
        assertTrue(texts(history).contains("海河华府"));
        page(history, 2);
        assertTrue(texts(history).contains("五大道骑行一日游"));
    }

    @Test
    public void collectionsEditAndDelete() throws Exception {
        String id = signIn("13800000001");
        seen(id, "collections", "1", "1");
        seen(id, "collections", "1", "2");
        seen(id, "collections", "4", "201");
        seen(id, "collections", "4", "202");
        seen(id, "collections", "5", "101");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.shoucang);
        Activity collections = Ui.next(main);
        assertTrue(texts(collections).contains("海河夜游新增三条航线 市民可预约体验"));

        // news: select all, delete
        Ui.click(withText(collections, "编辑"));
        // The checkbox inside edit_lin selects every row on the news page. After deleting, no type
        // 1 rows remain and the 编辑 button is back.
        View news = fragment(collections, TextFragment.class).getView();
        Ui.click(news.findViewById(R.id.edit_lin).findViewById(R.id.checkbox));
        Ui.click(news.findViewById(R.id.delete_tx));
        assertEquals(0, server.state().rows("collections", r -> "1".equals(State.s(r, "type"))).size());
        assertNotNull(withText(collections, "编辑"));

        // audio: the app deletes with type 1 too; only the chosen album goes
        page(collections, 1);
        Ui.click(withText(collections, "编辑"));
        AudioFragment audio = fragment(collections, AudioFragment.class);
        // Only the 津沽名人传 row is ticked, so one of the two type 4 rows survives and the type 5 row
        // is untouched.
        Ui.click(rowCheckBox(audio, "津沽名人传"));
        Ui.click(audio.getView().findViewById(R.id.delete_tx));
        assertEquals(1, server.state().rows("collections", r -> "4".equals(State.s(r, "type"))).size());
        assertEquals(1, server.state().rows("collections", r -> "5".equals(State.s(r, "type"))).size());
        assertTrue(texts(collections).contains("有声天津·老城记忆"));
        assertFalse(texts(collections).contains("津沽名人传"));
    }

    @Test
    public void selectAllReachesRowsBelowTheScreen() throws Exception {
        String id = signIn("13800000001");
        // Twelve rows are seeded; select-all must delete every row, including those below the
        // visible part of the list.
        for (int n = 1; n <= 12; n++) seen(id, "collections", "1", String.valueOf(n));
        Activity collections = open("my.MyLiveingActivity", "");
        Ui.click(withText(collections, "编辑"));
        View news = fragment(collections, TextFragment.class).getView();
        Ui.click(news.findViewById(R.id.edit_lin).findViewById(R.id.checkbox));
        Ui.click(news.findViewById(R.id.delete_tx));
        assertEquals(0, server.state().rows("collections").size());
    }

    @Test
    public void collectionsDeleteWithNothingChosen() throws Exception {
        String id = signIn("13800000001");
        seen(id, "collections", "1", "1");
        Activity collections = open("my.MyLiveingActivity", "");
        Ui.click(withText(collections, "编辑"));
        // Deleting with nothing ticked only toasts and leaves the single row in place.
        Ui.click(fragment(collections, TextFragment.class).getView().findViewById(R.id.delete_tx));
        assertEquals("请选择要删除的内容", toast());
        assertEquals(1, server.state().rows("collections").size());
    }

    @Test
    public void messagesReplyReportAndDelete() throws Exception {
        signIn("13800000001");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.me_message);
        Activity messages = Ui.next(main);
        assertTrue(texts(messages).contains("你好，周末一起去拍海河吗？"));
        assertTrue(texts(messages).contains("您好，想就您发的动态做个采访。"));

        // withText takes the first 回复 button. The reply then shows with the sender's nickname
        // prefix and is stored with parentId 1 and receiverId 2.
        Ui.click(withText(messages, "回复"));
        Activity reply = Ui.next(messages);
        assertTrue(texts(reply).contains("津门小明:好啊，周六下午见。"));
        Ui.click(reply, R.id.btnReplay);
        ((EditText) dialog().findViewById(R.id.message_ed)).setText("好的，周六见");
        Ui.click(dialog().findViewById(R.id.message_send));
        assertEquals("发送成功", toast());
        assertTrue(texts(reply).contains("津门小明:好的，周六见"));
        assertEquals(1, server.state().rows("messages", r -> "好的，周六见".equals(State.s(r, "content"))
                && "1".equals(State.s(r, "parentId")) && "2".equals(State.s(r, "receiverId"))).size());

        // Reporting with the ad reason must store exactly one report whose complaintId is 2.
        Ui.click(withText(messages, "举报"));
        Ui.click(dialog().findViewById(R.id.rb_report_msg_ad));
        Ui.click(dialog().findViewById(R.id.report_submit));
        assertEquals("举报成功，审核中！", toast());
        assertEquals(1, server.state().rows("reports", r -> "2".equals(State.s(r, "complaintId"))).size());

        // After confirming, only the first message leaves the list; the interview message stays.
        Ui.click(withText(messages, "删除"));
        Ui.click(dialog().findViewById(R.id.btn_ok));
        assertFalse(texts(messages).contains("你好，周末一起去拍海河吗？"));
        assertTrue(texts(messages).contains("您好，想就您发的动态做个采访。"));
    }

    @Test
    public void tipOffAndFeedbackFormsCloseWithoutSending() throws Exception {
        signIn("13800000001");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.baoliao_lin);
        Activity tipOff = Ui.next(main);
        // Each form finishes itself right after its success toast.
        Ui.type(tipOff, R.id.title, "海河边路灯不亮");
        Ui.type(tipOff, R.id.content, "大光明桥附近一排路灯晚上不亮。");
        Ui.click(tipOff, R.id.commit);
        assertEquals("操作成功", toast());
        assertTrue(tipOff.isFinishing());

        Ui.click(main, R.id.fankuijb_lin);
        Activity feedback = Ui.next(main);
        Ui.type(feedback, R.id.content, "希望增加夜间模式。");
        Ui.click(withText(feedback, "提交"));
        assertEquals("举报/反馈成功", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void userPageAnswersWithoutLogIn() throws Exception {
        // A user page opened with only userId must stay open without a sign-in and show that
        // user's nickname.
        Activity page = open("dynamic.PeopleDetailsActivity", "userId=2");
        assertFalse(page.isFinishing());
        assertTrue(texts(page).contains("海河边的红姐"));
    }
}
