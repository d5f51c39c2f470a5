/*
 * Exercises the dynamics screens through the UI and checks the server state after each change. The
 * helpers find the UserDynamicFragment holding the list, whether it is added directly or nested
 * one level inside another fragment. They read its rows as the texts of their dynamiContent views,
 * joined with '|'. Only rows attached to the RecyclerView are read, so the class runs on a tall
 * w360dp-h1400dp screen, where more rows are laid out at once.
 */
package com.quaderio.microcosmicnews.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.dynamic.fragment.UserDynamicFragment;
import com.quaderio.microcosmicnews.lknew.ComposeUi;
import com.quaderio.microcosmicnews.lknew.activity.ReleaseTopicActivity;
import com.quaderio.microcosmicnews.login.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.AppHost;

import static newsserver.State.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The followed users' dynamics (home page, tab 关注), my dynamics (list, delete, edit), a user's page. */
@Config(qualifiers = "w360dp-h1400dp")
public class DynamicTest extends AppTestBase {

    /**
     * Looks at the activity's fragments and, for each, its direct children, and returns the first
     * UserDynamicFragment found; a list nested deeper is not found and fails the test.
     */
    private static UserDynamicFragment dynamics(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof UserDynamicFragment) return (UserDynamicFragment) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof UserDynamicFragment) return (UserDynamicFragment) c;
        }
        throw new AssertionError("no dynamics list");
    }

    private static RecyclerView list(Activity a) {
        return dynamics(a).getView().findViewById(R.id.recy);
    }

    /** The dynamics rows shown, as their texts. */
    private static String rows(Activity a) {
        // Each shown text is followed by '|', so two rows read "a|b|" and an empty list reads "",
        // which the last-delete test relies on.
        StringBuilder b = new StringBuilder();
        RecyclerView list = list(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(R.id.dynamiContent);
            // Rows whose content text is missing or hidden add nothing.
            if (text != null && text.isShown()) b.append(((TextView) text).getText()).append('|');
        }
        return b.toString();
    }

    private static View row(Activity a, String text) {
        RecyclerView list = list(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first attached row that holds the text anywhere among its views; rows
            // scrolled out of the list cannot be found.
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static Activity myDynamics() throws Exception {
        Activity main = Ui.meTab();
        Ui.click(main, R.id.me_dynamic);
        Activity mine = Ui.next(main);
        assertTrue(mine instanceof MyDynamicActivity);
        return mine;
    }

    /**
     * Deletes through the row's menu. The drop-down icon opens the menu, and tvDelete opens a
     * confirmation whose text is checked. btn_ok then sends the request, which gets idle(800) to
     * answer before the list is read.
     */
    private static void delete(Activity mine, String text) throws Exception {
        Ui.click(row(mine, text).findViewById(R.id.imvXiala));
        Ui.click(dialog().findViewById(R.id.tvDelete));
        assertTrue(withText(dialog(), "确定要删除这条动态吗") != null);
        Ui.click(dialog().findViewById(R.id.btn_ok));
        AppHost.idle(800);
    }

    @Test
    public void followedUsersDynamicsOnTheHomePage() throws Exception {
        signIn("13800000001");
        Activity main = AppHost.settle(AppHost.start("main.MainActivity", ""), 2);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Waits for the feed to load after switching to the first tab, 关注.
        AppHost.idle(1500);
        String shown = rows(main);
        assertTrue(shown, shown.contains("今天的早点：煎饼果子加一套 #早点打卡#|锅巴菜配馃子，冬天的幸福 #早点打卡#|"));
        // The feed leaves out dynamics that are not by followed users: one by user 3, and the
        // signed-in user's own 海河边的日落太美了.
        assertFalse(shown.contains("五大道的雪景"));
        assertFalse(shown.contains("海河边的日落太美了"));
    }

    @Test
    public void myDynamicsListAndDelete() throws Exception {
        signIn("13800000001");
        Activity mine = myDynamics();
        assertTrue(texts(mine).contains("我的动态"));
        assertEquals("海河边的日落太美了 #海河随手拍#|周末带孩子去了科技馆，推荐！ #周末去哪儿#|第一次在意式风情区逛圣诞市集|", rows(mine));

        delete(mine, "周末带孩子去了科技馆，推荐！ #周末去哪儿#");
        assertEquals("删除成功!", toast());
        assertEquals("海河边的日落太美了 #海河随手拍#|第一次在意式风情区逛圣诞市集|", rows(mine));
        // The deleted dynamic, id 1004, is gone from the server and not just from the list.
        assertEquals(null, server.state().byId("dynamics", "1004"));

        // edit: the post screen opens with the dynamic, and its answer reloads the list
        ComposeUi.INSTANCE.resetDispatcher();
        Ui.click(row(mine, "第一次在意式风情区逛圣诞市集").findViewById(R.id.imvXiala));
        Ui.click(dialog().findViewById(R.id.tvEdit));
        // The intent that the edit entry started is captured and launched by hand, so the same
        // request can carry the result back through receiveResult below.
        Intent request = nextIntent(mine);
        Activity edit = AppHost.launch(request);
        ComposeUi.INSTANCE.settle(edit, 1500);
        assertTrue(edit instanceof ReleaseTopicActivity);
        EditText text = editor(edit.getWindow().getDecorView());
        assertEquals("第一次在意式风情区逛圣诞市集", text.getText().toString());
        text.setText("圣诞市集很热闹");
        ComposeUi.INSTANCE.click(edit, "发布");
        ComposeUi.INSTANCE.settle(edit, 3000);
        assertTrue(edit.isFinishing());
        // Robolectric does not hand a finished activity's result back on its own, so the edit
        // screen's result code and intent are passed to the list here; the list reloads on that
        // answer.
        shadowOf(mine).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppHost.idle(1000);
        assertEquals("海河边的日落太美了 #海河随手拍#|圣诞市集很热闹|", rows(mine));
    }

    @Test
    public void myDynamicsStayMineWhenTheScreenIsRebuilt() throws Exception {
        signIn("13800000001");
        // setup builds the screen through onResume, and recreate then rebuilds it as a
        // configuration change does; afterwards the rows must still be the signed-in user's.
        ActivityController<MyDynamicActivity> screen = Robolectric.buildActivity(MyDynamicActivity.class).setup();
        AppHost.idle(1500);
        screen.recreate();
        AppHost.idle(1500);
        assertEquals("海河边的日落太美了 #海河随手拍#|周末带孩子去了科技馆，推荐！ #周末去哪儿#|第一次在意式风情区逛圣诞市集|", rows(screen.get()));
    }

    /**
     * Searches the view tree depth-first and returns the first EditText, or null when there is
     * none.
     */
    private static EditText editor(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = editor(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void deletingTheLastDynamicEmptiesTheList() throws Exception {
        signIn("13800000003");
        Activity mine = myDynamics();
        delete(mine, "五大道的雪景 #我的冬日天津#");
        delete(mine, "记者手记：冬泳比赛现场");
        assertEquals("", rows(mine));
        // Once both are deleted, no dynamics of user 3 remain on the server.
        assertEquals(0, server.state().count("dynamics", r -> "3".equals(s(r, "userId"))));
    }

    @Test
    public void aUsersPageWithFollowAndPrivateLetter() throws Exception {
        String me = signIn("13800000001");
        // from the followed users' dynamics, the author's picture
        Activity main = AppHost.settle(AppHost.start("main.MainActivity", ""), 2);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        AppHost.idle(1500);
        // The author's picture in the feed row opens that author's page.
        Ui.click(row(main, "今天的早点：煎饼果子加一套 #早点打卡#").findViewById(R.id.headIamgeView));
        Activity page = Ui.next(main);
        assertTrue(page instanceof PeopleDetailsActivity);
        AppHost.idle(500);
        assertTrue(texts(page).containsAll(List.of("海河边的红姐", "摄影爱好者", "粉丝 1", "关注 1", "已关注")));
        assertTrue(rows(page).startsWith("今天的早点：煎饼果子加一套 #早点打卡#|"));

        // The follow button toggles: the first tap unfollows user 2 and removes the follow row,
        // and the second tap follows again.
        Ui.click(page, R.id.attention);
        assertEquals("关注", ((TextView) page.findViewById(R.id.attention)).getText().toString());
        assertEquals(0, server.state().count("follows", r -> me.equals(s(r, "userId")) && "2".equals(s(r, "objectId"))));
        Ui.click(page, R.id.attention);
        assertEquals("已关注", ((TextView) page.findViewById(R.id.attention)).getText().toString());

        Ui.click(page, R.id.tvPrivateLetter);
        ((EditText) dialog().findViewById(R.id.message_ed)).setText("周末一起去拍照吗");
        Ui.click(dialog().findViewById(R.id.message_send));
        assertEquals("发送成功", toast());
        // Sending the letter closes its dialog and stores one message from the signed-in user to
        // user 2.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.state().count("messages", r -> me.equals(s(r, "createId")) && "2".equals(s(r, "receiverId"))
                && "周末一起去拍照吗".equals(s(r, "content"))));
    }

    @Test
    public void loggedOutAUsersPageShowsButFollowIsNotStored() throws Exception {
        Activity page = open("dynamic.PeopleDetailsActivity", "userId=3");
        assertTrue(texts(page).containsAll(List.of("记者老王", "本报记者", "关注")));
        Ui.click(page, R.id.attention);
        assertEquals("关注", ((TextView) page.findViewById(R.id.attention)).getText().toString());
        // Logged out, the tap changes neither the button nor the server: the follow count stays at
        // the 3 rows the server starts with.
        assertEquals(3, server.state().count("follows", r -> true));
    }
}
