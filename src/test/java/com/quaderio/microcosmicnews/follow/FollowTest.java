/*
 * Walks from the Me tab into the followed-users list and the friends list, and checks their rows
 * by name. names reads the attached rows of a list as their name texts joined with '|'. unfollow
 * taps a row's cancel button, checks the confirmation text and confirms, giving the server
 * idle(800) to answer before the next read.
 */
package com.quaderio.microcosmicnews.follow;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.dynamic.PeopleDetailsActivity;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.login.Ui;
import com.quaderio.microcosmicnews.my.FriendActivity;

import org.junit.Test;


import host.AppHost;

import static newsserver.State.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The followed users, unfollowing them, and the friends list, from the Me tab. */
public class FollowTest extends AppTestBase {

    /** The names in the list's rows. */
    private static String names(Activity a, int listId, int nameId) {
        // Rows without the name view are skipped; each name is followed by '|', so an empty list
        // reads "".
        StringBuilder b = new StringBuilder();
        RecyclerView list = a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(nameId);
            if (name != null) b.append(name.getText()).append('|');
        }
        return b.toString();
    }

    private static void unfollow(Activity follows, String name) throws Exception {
        Ui.click(rowWithText(follows, name).findViewById(R.id.tv_cancel_follow));
        assertTrue(withText(dialog(), "确定不在关注吗?") != null);
        Ui.click(dialog().findViewById(R.id.btn_ok));
        AppHost.idle(800);
    }

    @Test
    public void followedUsersUnfollowedOneByOne() throws Exception {
        String me = signIn("13800000001");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.my_follow_user);
        Activity follows = Ui.next(main);
        assertTrue(follows instanceof FollowActivity);
        assertEquals("海河边的红姐|天津日报|", names(follows, R.id.recy, R.id.tvUserName));

        // a followed user's row opens the user's page
        Ui.click(rowWithText(follows, "海河边的红姐"));
        // Only the started intent is checked; the user's page itself is not launched.
        assertEquals(PeopleDetailsActivity.class.getName(), nextIntent(follows).getComponent().getClassName());

        unfollow(follows, "海河边的红姐");
        // Each unfollow removes only that user's row and leaves the other user in place.
        assertEquals("天津日报|", names(follows, R.id.recy, R.id.tvUserName));
        unfollow(follows, "天津日报");
        assertEquals("", names(follows, R.id.recy, R.id.tvUserName));
        // After both unfollows, the server keeps no follow rows for the signed-in user.
        assertEquals(0, server.state().count("follows", r -> me.equals(s(r, "userId"))));
    }

    @Test
    public void friendsListsTheFollowedUsers() throws Exception {
        signIn("13800000001");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.follow_lin);
        Activity friends = Ui.next(main);
        assertTrue(friends instanceof FriendActivity);
        assertTrue(texts(friends).contains("我的关注"));
        // The friends list shows the same two followed users, in the same order as the follow
        // list.
        assertEquals("海河边的红姐|天津日报|", names(friends, R.id.select_friend_recy, R.id.name));
    }

    @Test
    public void friendsNeedLogin() throws Exception {
        Activity main = Ui.meTab();
        Ui.click(main, R.id.follow_lin);
        // When logged out, the friends entry starts the password login screen instead of the list.
        assertEquals(PassWordLoginActivity.class.getName(), nextIntent(main).getComponent().getClassName());
    }
}
