package com.quaderio.microcosmicnews.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import host.AppHost;
import newsserver.State;

/** Scratch exploration (to delete). */
public class ScratchAccountTest extends AppTestBase {

    static Activity next(Activity a) throws Exception {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        if (i == null) i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null) { System.out.println("== no next activity"); return a; }
        System.out.println("== next: " + i);
        if (i.getComponent() == null) return a;
        Activity n = AppHost.launch(i);
        AppHost.idle(1500);
        return n;
    }

    static void shot(Activity a, String name) throws Exception {
        AppHost.idle(300);
        AppHost.save(a, new File("/tmp/account/" + name + ".png"));
        System.out.println("== [" + name + "] " + a.getClass().getSimpleName() + " " + AppHost.texts(a));
    }

    static void click(Activity a, int id) throws Exception {
        View v = a.findViewById(id);
        if (v == null) { System.out.println("== no view " + a.getResources().getResourceEntryName(id)); return; }
        v.performClick();
        AppHost.idle(1500);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    String code(String phone) {
        JsonObject c = server.state().find("smsCodes", r -> phone.equals(State.s(r, "phone")));
        return c == null ? "" : State.s(c, "code");
    }

    @Test
    public void flowLogin() throws Exception {
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 6);
        click(main, R.id.ll_table_me);
        shot(main, "me_out");
        click(main, R.id.fragment_login);
        Activity pw = next(main);
        shot(pw, "pwlogin");
        type(pw, R.id.phone_card, "13800000001");
        type(pw, R.id.password, "000000");
        click(pw, R.id.login);
        shot(pw, "pwlogin_wrong");
        click(pw, R.id.register_user);
        Activity reg = next(pw);
        shot(reg, "register");
        click(reg, R.id.tv_code);
        shot(reg, "register_empty");
        type(reg, R.id.et_phone, "13900000009");
        click(reg, R.id.tv_code);
        type(reg, R.id.et_code, code("13900000009"));
        type(reg, R.id.et_password, "abc12345");
        click(reg, R.id.tv_register);
        Activity pw2 = next(reg);
        shot(pw2, "pwlogin_prefilled");
        click(pw2, R.id.login);
        Activity m2 = next(pw2);
        click(m2, R.id.ll_table_me);
        AppHost.idle(1500);
        shot(m2, "me_in");
    }

    @Test
    public void flowCodeForget() throws Exception {
        Activity pw = open("login.PassWordLoginActivity", "");
        click(pw, R.id.code_login);
        Activity cl = next(pw);
        shot(cl, "codelogin");
        click(cl, R.id.tv_code);
        shot(cl, "codelogin_empty");
        type(cl, R.id.et_phone, "13800000002");
        click(cl, R.id.tv_code);
        type(cl, R.id.et_code, "123");
        click(cl, R.id.tv_findpass);
        shot(cl, "codelogin_short");
        type(cl, R.id.et_code, code("13800000002"));
        click(cl, R.id.tv_findpass);
        System.out.println("== token " + com.quaderio.microcosmicnews.utils.SPUtils.getString("sp_user_token", ""));
        next(cl);

        click(pw, R.id.reset_password);
        Activity fp = next(pw);
        shot(fp, "forget");
        type(fp, R.id.et_phone, "13800000003");
        click(fp, R.id.tv_code);
        type(fp, R.id.et_code, code("13800000003"));
        type(fp, R.id.et_password, "newpass1");
        type(fp, R.id.et_password_confrim, "newpass2");
        click(fp, R.id.tv_findpass);
        shot(fp, "forget_mismatch");
        type(fp, R.id.et_password_confrim, "newpass1");
        click(fp, R.id.tv_findpass);
        shot(fp, "forget_done");
        System.out.println("== finishing " + fp.isFinishing());
    }

    @Test
    public void flowLanding() throws Exception {
        Activity l = open("login.LoginActivity", "");
        shot(l, "landing");
        click(l, R.id.register_tx);
        next(l);
        click(l, R.id.to_login);
        next(l);
        Activity b = open("login.BindPhoneActivity", "");
        shot(b, "bindphone");
        Activity s = open("login.SetPassActivity", "");
        shot(s, "setpass");
        pwQq();
    }

    Activity pwQq() throws Exception {
        Activity pw = open("login.PassWordLoginActivity", "");
        click(pw, R.id.qq_login);
        shot(pw, "qq");
        return pw;
    }

    @Test
    public void flowMe() throws Exception {
        String id = signIn("13800000003");
        server.state().insert("collections", obj("userId", id, "type", "1", "objectId", "1"));
        server.state().insert("collections", obj("userId", id, "type", "1", "objectId", "2"));
        server.state().insert("collections", obj("userId", id, "type", "4", "objectId", "1"));
        server.state().insert("collections", obj("userId", id, "type", "5", "objectId", "1"));
        server.state().insert("history", obj("userId", id, "type", "1", "objectId", "3"));
        server.state().insert("history", obj("userId", id, "type", "5", "objectId", "2"));
        Activity main = AppHost.settle(AppHost.start("main.MainActivity", ""), 3);
        click(main, R.id.ll_table_me);
        AppHost.idle(1500);
        shot(main, "me3");
        int[] ids = {R.id.fragment_login, R.id.idsetting_lin, R.id.seeting_lin, R.id.about_lin, R.id.history, R.id.shoucang,
                R.id.me_message, R.id.baoliao_lin, R.id.fankuijb_lin};
        String[] names = {"profile", "idsetting", "seeting", "about", "history", "collect", "message", "baoliao", "jubao"};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            Activity a = next(main);
            AppHost.idle(1500);
            shot(a, names[i]);
        }
    }

    static View byText(View v, String t) {
        if (v instanceof android.widget.TextView && t.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { View r = byText(g.getChildAt(i), t); if (r != null) return r; }
        }
        return null;
    }

    static View dialogView() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void flowProfileSettings() throws Exception {
        String id = signIn("13800000001");
        Activity main = AppHost.settle(AppHost.start("main.MainActivity", ""), 3);
        click(main, R.id.ll_table_me);
        click(main, R.id.fragment_login);
        Activity p = next(main);
        click(p, R.id.setname_lin);
        ((EditText) dialogView().findViewById(R.id.live_ed)).setText("小明二号");
        dialogView().findViewById(R.id.publish).performClick();
        click(p, R.id.setsex_lin);
        shot(p, "sexpicker");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getListView().performItemClick(null, 1, 1);
            AppHost.idle(300);
        }
        click(p, R.id.setphoto_lin);
        shot(p, "photodialog");
        dialogView().findViewById(R.id.tv_select_photo).performClick();
        AppHost.idle(300);
        Intent pick = Shadows.shadowOf(p).getNextStartedActivityForResult().intent;
        System.out.println("== pick " + pick);
        File png = new File("stubs/newsserver/data/img/avatar-2.png");
        Shadows.shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png.getAbsoluteFile())));
        AppHost.idle(1000);
        shot(p, "profile_edited");
        byText(p.getWindow().getDecorView(), "修改").performClick();
        AppHost.idle(2000);
        System.out.println("== finishing " + p.isFinishing() + " user " + server.state().find("users", r -> id.equals(State.s(r, "id"))));
        AppHost.idle(1000);
        shot(main, "me_after_edit");

        click(main, R.id.idsetting_lin);
        Activity ids = next(main);
        click(ids, R.id.bind_phone);
        shot(ids, "ids_bound");
        click(ids, R.id.bind_qq);
        shot(ids, "ids_qq");
        click(ids, R.id.forget_pass);
        next(ids);

        click(main, R.id.seeting_lin);
        Activity se = next(main);
        click(se, R.id.no_img);
        System.out.println("== loadimg " + com.quaderio.microcosmicnews.utils.SPUtils.getBoolean("cflisloadingimg", true));
        click(se, R.id.clear);
        shot(se, "seeting_clear");
        click(se, R.id.yinsi);
        next(se);
        click(se, R.id.outlogin_lin);
        System.out.println("== token after logout '" + com.quaderio.microcosmicnews.utils.SPUtils.getString("sp_user_token", "") + "'");
        next(se);
    }

    @Test
    public void flowCancel() throws Exception {
        String id = signIn("13800000002");
        Activity main = AppHost.settle(AppHost.start("main.MainActivity", ""), 3);
        click(main, R.id.ll_table_me);
        click(main, R.id.user_cancellation);
        shot(main, "cancel_dialog");
        dialogView().findViewById(R.id.btn_ok).performClick();
        AppHost.idle(1500);
        System.out.println("== cancelled " + server.state().find("users", r -> id.equals(State.s(r, "id"))));
        Activity l = next(main);
        shot(l, "after_cancel");
    }

    @Test
    public void flowCollectMessages() throws Exception {
        String id = signIn("13800000001");
        server.state().insert("collections", obj("userId", id, "type", "1", "objectId", "1"));
        server.state().insert("collections", obj("userId", id, "type", "1", "objectId", "2"));
        server.state().insert("collections", obj("userId", id, "type", "4", "objectId", "1"));
        server.state().insert("collections", obj("userId", id, "type", "4", "objectId", "2"));
        server.state().insert("collections", obj("userId", id, "type", "5", "objectId", "1"));
        server.state().insert("history", obj("userId", id, "type", "2", "objectId", "1"));
        server.state().insert("history", obj("userId", id, "type", "5", "objectId", "2"));
        Activity h = open("my.HistoryActivity", "");
        ((androidx.viewpager.widget.ViewPager) h.findViewById(R.id.liveing_recy)).setCurrentItem(1);
        AppHost.idle(1500);
        shot(h, "history_house");
        ((androidx.viewpager.widget.ViewPager) h.findViewById(R.id.liveing_recy)).setCurrentItem(2);
        AppHost.idle(1500);
        shot(h, "history_video");

        Activity c = open("my.MyLiveingActivity", "");
        byText(c.getWindow().getDecorView(), "编辑").performClick();
        AppHost.idle(500);
        shot(c, "collect_edit");
        View pager = c.findViewById(R.id.liveing_recy);
        click(c, R.id.delete_tx);
        shot(c, "collect_empty_sel");
        ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(1);
        AppHost.idle(1500);
        shot(c, "collect_audio");
        byText(c.getWindow().getDecorView(), "编辑").performClick();
        AppHost.idle(500);
        shot(c, "collect_audio_edit");

        Activity m = open("my.MessageActivity", "");
        shot(m, "messages1");
        View reply = byText(m.getWindow().getDecorView(), "回复");
        reply.performClick();
        AppHost.idle(300);
        Activity r = next(m);
        shot(r, "reply");
        click(r, R.id.btnReplay);
        shot(r, "reply_dialog");
        ((EditText) dialogView().findViewById(R.id.message_ed)).setText("好的，周六见");
        dialogView().findViewById(R.id.message_send).performClick();
        AppHost.idle(1500);
        shot(r, "reply_sent");
        byText(m.getWindow().getDecorView(), "举报").performClick();
        AppHost.idle(300);
        shot(m, "report_dialog");
        dialogView().findViewById(R.id.rb_report_msg_ad).performClick();
        dialogView().findViewById(R.id.report_submit).performClick();
        AppHost.idle(1500);
        shot(m, "report_done");
        byText(m.getWindow().getDecorView(), "删除").performClick();
        AppHost.idle(300);
        shot(m, "delete_dialog");
        dialogView().findViewById(R.id.btn_ok).performClick();
        AppHost.idle(1500);
        shot(m, "deleted");

        Activity b = open("my.BaoliaoActivity", "");
        click(b, R.id.commit);
        System.out.println("== baoliao " + b.isFinishing() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Activity j = open("my.JubaoActivity", "");
        byText(j.getWindow().getDecorView(), "提交").performClick();
        AppHost.idle(300);
        System.out.println("== jubao " + j.isFinishing() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
