/*
 * Checks what each share entry hands to the share library. Each test opens an entry, taps a
 * platform by its label and then reads ShareAction.lastShare for the platform and the media object
 * that was built. That field is static and shared by all tests, so it is cleared before each one.
 * The outcome reported back to the user is the failure toast.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Activity;

import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.lknew.commons.Constants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The share dialog, the poster share and recommending the app, through the share stand-in (which always fails). */
public class ShareDialogTest extends AppTestBase {

    @Before
    public void noShareYet() {
        // Cleared so that a share left by an earlier test cannot satisfy the assertions of this
        // one.
        ShareAction.lastShare = null;
    }

    @Test
    public void videoShareToWechatSendsAVideoCardAndReportsTheOutcome() throws Exception {
        Activity video = open("audiovisual.VideoDetailsActivity", "id=i:101");
        video.findViewById(R.id.video_share_lin).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        tap(dialog(), "微信");

        // Tapping a platform closes the share dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShareAction sent = ShareAction.lastShare;
        assertEquals(SHARE_MEDIA.WEIXIN, sent.getPlatform());
        // WeChat gets a video card whose link ends in type=2, while the Sina share below gets a
        // web page whose link ends in type=3 for the same video 101.
        UMVideo card = (UMVideo) sent.getMedia();
        assertTrue(card.getUrl(), card.getUrl().endsWith("101&type=2"));
        assertEquals("微观 · 视频 | 航拍海河两岸冬日美景", card.getTitle());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));

        video.findViewById(R.id.video_share_lin).performClick();
        AppHost.idle(60);
        tap(dialog(), "微博");
        assertEquals(SHARE_MEDIA.SINA, ShareAction.lastShare.getPlatform());
        assertTrue(((UMWeb) ShareAction.lastShare.getMedia()).getUrl().endsWith("101&type=3"));
    }

    @Test
    public void recommendFromTheMeTabSharesTheAppLink() throws Exception {
        Activity main = open("main.MainActivity", "");
        main.findViewById(R.id.ll_table_me).performClick();
        AppHost.idle(1000);
        main.findViewById(R.id.app_recommend).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecommdShareDialog);
        tap(dialog(), "QQ");

        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastShare.getPlatform());
        // The recommendation links to the app's store page by its package name, not to any piece
        // of content.
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.quaderio.microcosmicnews", ((UMWeb) ShareAction.lastShare.getMedia()).getUrl());
    }

    @Test
    public void posterEntryFetchesTheNewsPosterAndSharesItsImage() throws Exception {
        Activity news = open("maindetail.NewsDrtailsActivity", "id=2");
        // as the news screen's share action calls it
        Constants.Share.INSTANCE.showShareDialog(news, "http://x/?id=2", "五大道历史街区完成新一轮修缮", "", "", 1, "2", "", false);
        tap(dialog(), "海报");
        // Gives the poster request time to answer before the poster dialog is checked.
        AppHost.idle(800);

        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareHaiBaoDialog);
        tap(dialog(), "朋友圈");
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShare.getPlatform());
        // The poster is shared as a UMImage whose URL names news 2, the id passed in the call
        // above.
        assertTrue(((UMImage) ShareAction.lastShare.getMedia()).getUrl().endsWith("/files/news-2.png"));
    }
}
