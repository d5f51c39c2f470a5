/*
 * Reaches CommunityDetailsActivity by tapping a post in the community feed built with
 * CommunityFeedTest's helpers. It then likes the post, comments on it and replies to a comment
 * through PublishLiveDialog, checking the server State rows. The 1400dp height keeps more feed
 * rows laid out, which matters because rows are searched only among the list's laid-out children.
 * Other tests open the details screen with no post, which must show but add no like, and cover a
 * logged-out comment and a follow of one's own post.
 */
package com.quaderio.microcosmicnews.community;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.login.Ui;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import host.AppHost;

import static newsserver.State.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A post's details from the community feed, with its like, comments and the replies to a comment. */
@Config(qualifiers = "w360dp-h1400dp")
public class CommunityDetailsTest extends AppTestBase {

    /**
     * Builds a fresh hosted community screen on each call and taps the newest-page row with the
     * given text. It returns the activity that tap started and fails if that is not the details
     * screen.
     */
    private static Activity details(String post) throws Exception {
        FragmentActivity feed = CommunityFeedTest.communityScreen();
        Ui.click(CommunityFeedTest.row(CommunityFeedTest.newestPage(feed), post));
        Activity details = Ui.next(feed);
        assertTrue(details instanceof CommunityDetailsActivity);
        return details;
    }

    /**
     * Expects the comment dialog to be showing already, so callers must tap a comment button
     * first. It fills the dialog's field and taps publish.
     */
    private static void send(String text) throws Exception {
        assertTrue(ShadowDialog.getLatestDialog() instanceof PublishLiveDialog);
        ((EditText) dialog().findViewById(R.id.live_ed)).setText(text);
        Ui.click(dialog().findViewById(R.id.publish));
    }

    @Test
    public void likeCommentAndReplyOnAPost() throws Exception {
        String me = signIn("13800000002");
        Activity details = details("海河边的日落太美了 #海河随手拍#");
        assertTrue(texts(details).containsAll(java.util.List.of("详情", "津门小明", "海河边的日落太美了 #海河随手拍#", "拍得真好")));

        Ui.click(details, R.id.zan_lin);
        // Exactly one dynamic like for object 1001 must exist after the tap.
        assertEquals(1, server.state().count("likes", r -> "dynamic".equals(s(r, "kind")) && "1001".equals(s(r, "objectId"))));

        Ui.click(details, R.id.community_details_live);
        send("楼主拍得好");
        assertEquals("留言成功，审核中", toast());
        // The new comment must appear in the details screen's text, not only on the server.
        assertTrue(texts(details).contains("楼主拍得好"));

        // the replies to the first comment, and a reply to it
        Ui.click(rowWithText(details, "拍得真好"));
        // Tapping the row of the first comment opens its replies screen, which must show the
        // existing reply and the count text 1条回复.
        Activity replies = Ui.next(details);
        assertTrue(replies instanceof CommunityLiveingActivity);
        assertTrue(texts(replies).containsAll(java.util.List.of("评论详情", "拍得真好", "谢谢！", "1条回复")));
        Ui.click(replies, R.id.liveing);
        send("谢谢大家");
        // The reply toast text is not the same string as the comment toast above; the two differ
        // in punctuation.
        assertEquals("留言成功审核中", toast());
        // The reply is stored with comment 4 as its parentId, while targetId stays the post 1001
        // and userId is the signed-in user.
        assertEquals(1, server.state().count("comments", r -> "谢谢大家".equals(s(r, "text")) && "4".equals(s(r, "parentId"))
                && me.equals(s(r, "userId")) && "1001".equals(s(r, "targetId"))));
    }

    @Test
    public void detailsOpenedWithoutAPostShowAndTakeNoLike() throws Exception {
        signIn("13800000002");
        // Opened with no extras, so there is no post. The like count taken over all kinds must not
        // change after the tap.
        Activity details = open("community.CommunityDetailsActivity", "");
        assertTrue(texts(details).contains("详情"));
        int likes = server.state().count("likes", r -> true);
        Ui.click(details, R.id.zan_lin);
        assertEquals(likes, server.state().count("likes", r -> true));
    }

    @Test
    public void loggedOutCommentAsksForLoginAndSelfFollowFails() throws Exception {
        // Still logged out at this point, so the comment button must start the login screen.
        Activity details = details("今天的早点：煎饼果子加一套 #早点打卡#");
        Ui.click(details, R.id.community_details_live);
        assertEquals(PassWordLoginActivity.class.getName(), nextIntent(details).getComponent().getClassName());

        signIn("13800000001");
        // Signed in as the first seed user, the sunset post is the user's own. Following it must
        // toast 操作失败, and the button must keep its 关注 label.
        Activity own = details("海河边的日落太美了 #海河随手拍#");
        Ui.click(own, R.id.community_details_fllow);
        assertEquals("操作失败", toast());
        assertEquals("关注", ((android.widget.TextView) own.findViewById(R.id.community_details_fllow)).getText().toString());
    }
}
