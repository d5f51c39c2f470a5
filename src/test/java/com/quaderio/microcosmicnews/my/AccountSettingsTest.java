/*
 * Walks the Me tab's account entries and checks the results both on screen and in the test
 * server's rows. The profile editor saves the nickname, sex and a new head picture. Account
 * settings show bindings and can add one, cancelling the account signs out, and settings toggle
 * image loading, clear the cache, open the privacy page and log out. One test inserts a phoneless
 * user and its token straight into the server state and SPUtils, so the settings screen opens as
 * that user without a sign-in.
 */
package com.quaderio.microcosmicnews.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.login.BindPhoneActivity;
import com.quaderio.microcosmicnews.login.ForgetPassActivity;
import com.quaderio.microcosmicnews.login.LoginActivity;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.login.Ui;
import com.quaderio.microcosmicnews.main.MainActivity;
import com.quaderio.microcosmicnews.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** From the Me tab: profile, account and bindings, cancelling the account, settings and about. */
public class AccountSettingsTest extends AppTestBase {

    @Test
    public void profileEditSavesNameSexAndNewHeadPicture() throws Exception {
        String id = signIn("13800000001");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.fragment_login);
        // The profile editor is started for a result, and its request intent is kept so RESULT_OK
        // can be handed back to main later to refresh the Me tab.
        Intent request = nextIntent(main);
        Activity profile = AppHost.launch(request);
        AppHost.idle(300);
        assertTrue(texts(profile).contains("津门小明"));

        Ui.click(profile, R.id.setname_lin);
        ((EditText) dialog().findViewById(R.id.live_ed)).setText("小明二号");
        Ui.click(dialog().findViewById(R.id.publish));
        // Choosing position 1 in the sex list must store sex 1 on the server.
        Ui.click(profile, R.id.setsex_lin);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // a picture from the gallery
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage reported as mounted, the select-photo choice starts an ACTION_GET_CONTENT
        // request for a result.
        Ui.click(profile, R.id.setphoto_lin);
        Ui.click(dialog().findViewById(R.id.tv_select_photo));
        Intent pick = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 40×40 PNG is written to the cache directory and returned as a file Uri, so the
        // editor receives a decodable image.
        File picture = new File(profile.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.idle(300);

        // Pressing 修改 saves all the edits and closes the editor. The head URL must then differ
        // from the seeded avatar path.
        Ui.click(withText(profile, "修改"));
        assertTrue(profile.isFinishing());
        JsonObject user = Ui.user(server, id);
        assertEquals("小明二号", State.s(user, "nickName"));
        assertEquals(1, user.get("sex").getAsInt());
        assertNotEquals("/files/avatar-1.png", State.s(user, "headImgUrl"));

        // Delivering RESULT_OK for the kept request makes the Me tab show the new nickname after
        // the idle.
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        AppHost.idle(800);
        assertTrue(texts(main).contains("小明二号"));
    }

    @Test
    public void accountSettingsShowBindings() throws Exception {
        signIn("13800000002");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.idsetting_lin);
        Activity settings = Ui.next(main);
        // Texts are joined with | so each label must sit directly next to its value, for example
        // 手机号 followed by the phone number.
        String shown = String.join("|", texts(settings));
        assertTrue(shown.contains("手机号|13800000002"));
        assertTrue(shown.contains("微信|已绑定"));
        assertTrue(shown.contains("QQ|未绑定"));

        // An existing 微信 binding only toasts 已绑定. Binding QQ stores the returned uid under key "2"
        // in user 2's bindings and relabels the row 已绑定.
        Ui.click(settings, R.id.bind_wexin);
        assertEquals("已绑定", toast());
        Ui.click(settings, R.id.bind_qq);
        assertEquals("绑定成功", toast());
        assertEquals("qq-standin-uid", State.s(server.state().byId("users", "2").getAsJsonObject("bindings"), "2"));
        assertTrue(String.join("|", texts(settings)).contains("QQ|已绑定"));
        Ui.click(settings, R.id.forget_pass);
        assertTrue(Ui.next(settings) instanceof ForgetPassActivity);
    }

    @Test
    public void cancelAccountFromTheMeTab() throws Exception {
        String id = signIn("13800000002");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.user_cancellation);
        assertTrue(texts(main).contains("确定要注销示例资讯账户?注销后您的所有数据和记录将一并删除"));
        // Confirming in the dialog must start LoginActivity, finish main, clear the token and set
        // cancelled to 1 on the server row.
        Ui.click(dialog().findViewById(R.id.btn_ok));

        assertTrue(Ui.next(main) instanceof LoginActivity);
        assertEquals("注销成功", toast());
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getString("sp_user_token", ""));
        assertEquals(1, Ui.user(server, id).get("cancelled").getAsInt());
    }

    @Test
    public void settingsImagesCacheLogOutAndAbout() throws Exception {
        signIn("13800000001");
        Activity main = Ui.meTab();
        Ui.click(main, R.id.seeting_lin);
        Activity settings = Ui.next(main);

        // The no-image switch sets both CFLconfig.isLoadingImg and the saved cflisloadingimg
        // preference to false. A second click turns loading back on.
        Ui.click(settings, R.id.no_img);
        assertFalse(CFLconfig.isLoadingImg);
        assertFalse(SPUtils.getBoolean("cflisloadingimg", true));
        Ui.click(settings, R.id.no_img);
        assertTrue(CFLconfig.isLoadingImg);
        // Clearing the cache toasts 清理成功 and resets the size label to 0.00M.
        Ui.click(settings, R.id.clear);
        assertEquals("清理成功", toast());
        assertEquals("0.00M", text(settings, R.id.size));
        // The privacy entry opens an ACTION_VIEW intent on the guide address instead of an in-app
        // screen.
        Ui.click(settings, R.id.yinsi);
        Intent privacy = nextIntent(settings);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://news.example/guide", privacy.getDataString());

        // Logging out empties both the stored token and the stored user id and starts
        // MainActivity. The same main instance is then used for the about entry.
        Ui.click(settings, R.id.outlogin_lin);
        assertTrue(Ui.next(settings) instanceof MainActivity);
        assertEquals("", SPUtils.getString("sp_user_token", ""));
        assertEquals("", SPUtils.getString("sp_user_id", ""));

        Ui.click(main, R.id.about_lin);
        Activity about = Ui.next(main);
        assertTrue(about instanceof AboutMeActivity);
        assertTrue(texts(about).contains("关于我们"));
    }

    @Test
    public void loggedOutMeTabAsksToLogIn() throws Exception {
        // There is no signIn here, so each entry runs signed out: cancelling only toasts, and both
        // collections and account settings start password login.
        Activity main = Ui.meTab();
        Ui.click(main, R.id.user_cancellation);
        assertEquals("您当前没有登录!", toast());
        Ui.click(main, R.id.shoucang);
        assertTrue(Ui.next(main) instanceof PassWordLoginActivity);
        Ui.click(main, R.id.idsetting_lin);
        assertTrue(Ui.next(main) instanceof PassWordLoginActivity);
    }

    @Test
    public void accountWithoutPhoneOffersBindingFirst() throws Exception {
        // The inserted user has an empty phone and a single binding under key "3". Its token row
        // plus the matching SPUtils keys make the app treat it as signed in.
        JsonObject u = json("phone", "", "nickName", "微博用户", "headImgUrl", "", "introduce", "", "userType", "0");
        u.add("bindings", json("3", "wb-uid-1"));
        String id = State.s(server.state().insert("users", u), "id");
        server.state().insert("tokens", json("token", "t-" + id, "userId", id));
        SPUtils.setString("sp_user_token", "t-" + id);
        SPUtils.setString("sp_user_id", id);

        Activity settings = open("my.IDSettingActivity", "");
        assertTrue(String.join("|", texts(settings)).contains("微博|已绑定"));
        // Without a phone, password reset is refused with a toast. The bind-phone screen opened
        // from here must not offer 跳过.
        Ui.click(settings, R.id.forget_pass);
        assertEquals("请绑定手机号后修改", toast());
        Ui.click(settings, R.id.bind_phone);
        Activity bind = Ui.next(settings);
        assertTrue(bind instanceof BindPhoneActivity);
        assertFalse(texts(bind).contains("跳过"));
    }
}
