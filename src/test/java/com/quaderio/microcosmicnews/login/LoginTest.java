/*
 * Runs the account screens end to end in Robolectric against the test server, through the Ui
 * helpers. Taps wait for the server's answer, and Ui.next launches whichever activity the app
 * asked for. The tests cover password, SMS code, Weibo and QQ sign-in, registering, a forgotten
 * password, phone binding, and the form checks that stop a request before it is sent. Results are
 * read from three places: the next started activity, the values the app keeps through SPUtils
 * (token, user id, name and login type), and server rows such as tokens, users and smsCodes. SMS
 * codes are read back from the server's smsCodes rows.
 */
package com.quaderio.microcosmicnews.login;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.main.MainActivity;
import com.quaderio.microcosmicnews.utils.SPUtils;

import org.junit.Test;

import host.AppHost;
import newsserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The log-in landing page, password and code log-in, register, forgot password, Weibo/QQ sign-in, bind phone. */
public class LoginTest extends AppTestBase {

    @Test
    public void passwordLoginFromTheMeTab() throws Exception {
        // The launcher gets 8 seconds to reach the main screen before the Me tab is tapped.
        Activity main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8);
        Ui.click(main, R.id.ll_table_me);
        assertTrue(texts(main).contains("点击登录"));
        Ui.click(main, R.id.fragment_login);
        Activity login = Ui.next(main);
        assertTrue(login instanceof PassWordLoginActivity);

        Ui.type(login, R.id.phone_card, "13800000001");
        Ui.type(login, R.id.password, "123456");
        Ui.click(login, R.id.login);

        Activity home = Ui.next(login);
        assertTrue(home instanceof MainActivity);
        // A successful login finishes the login screen as it opens the main one.
        assertTrue(login.isFinishing());
        String token = SPUtils.getString("sp_user_token", "");
        // The token the app saved must match a tokens row on the server, which shows it came from
        // this login.
        assertNotNull(server.state().find("tokens", r -> token.equals(State.s(r, "token"))));
        // Password login is recorded as login type 4; below, Weibo is 1 and QQ is 3.
        assertEquals(4, SPUtils.getInt("sp_user_login_type", 0));
        Ui.click(home, R.id.ll_table_me);
        assertTrue(texts(home).contains("津门小明"));
    }

    @Test
    public void codeLogin() throws Exception {
        Activity login = open("login.PassWordLoginActivity", "");
        Ui.click(login, R.id.code_login);
        Activity code = Ui.next(login);

        Ui.type(code, R.id.et_phone, "13800000002");
        Ui.click(code, R.id.tv_code);
        // The send-code button is disabled right after a code is requested.
        assertFalse(code.findViewById(R.id.tv_code).isEnabled());
        // Takes the code from the server's smsCodes row for this phone; Ui.smsCode returns an
        // empty string when no such row exists.
        Ui.type(code, R.id.et_code, Ui.smsCode(server, "13800000002"));
        // On this screen, as on the forgotten-password and bind screens, tv_findpass is the submit
        // button.
        Ui.click(code, R.id.tv_findpass);

        assertTrue(Ui.next(code) instanceof MainActivity);
        assertEquals("2", SPUtils.getString("sp_user_id", ""));
        assertEquals("海河边的红姐", SPUtils.getString("sp_user_name", ""));
    }

    @Test
    public void registerThenLogInWithTheFieldsFilledIn() throws Exception {
        Activity login = open("login.PassWordLoginActivity", "");
        Ui.click(login, R.id.register_user);
        Activity register = Ui.next(login);

        Ui.type(register, R.id.et_phone, "13900000009");
        Ui.click(register, R.id.tv_code);
        Ui.type(register, R.id.et_code, Ui.smsCode(server, "13900000009"));
        Ui.type(register, R.id.et_password, "abc12345");
        Ui.click(register, R.id.tv_register);

        // Registering returns to the password login screen with the new phone and password already
        // filled in.
        Activity back = Ui.next(register);
        assertEquals("注册成功", toast());
        assertEquals("13900000009", text(back, R.id.phone_card));
        assertEquals("abc12345", text(back, R.id.password));
        Ui.click(back, R.id.login);
        assertTrue(Ui.next(back) instanceof MainActivity);
        // The new user's default name carries the last four digits of the phone, 0009.
        assertEquals("用户0009", SPUtils.getString("sp_user_name", ""));
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        Activity login = open("login.PassWordLoginActivity", "");
        Ui.click(login, R.id.reset_password);
        Activity forget = Ui.next(login);

        Ui.type(forget, R.id.et_phone, "13800000003");
        Ui.click(forget, R.id.tv_code);
        Ui.type(forget, R.id.et_code, Ui.smsCode(server, "13800000003"));
        Ui.type(forget, R.id.et_password, "newpass1");
        Ui.type(forget, R.id.et_password_confrim, "newpass1");
        Ui.click(forget, R.id.tv_findpass);
        assertEquals("修改成功", toast());
        assertTrue(forget.isFinishing());

        // The original login screen is still alive under the finished one, so it is reused here.
        Ui.type(login, R.id.phone_card, "13800000003");
        Ui.type(login, R.id.password, "newpass1");
        Ui.click(login, R.id.login);
        assertTrue(Ui.next(login) instanceof MainActivity);
    }

    @Test
    public void weiboSignInMakesAUserOnceAndFindsItAgain() throws Exception {
        Activity main = Ui.meTab();
        Ui.click(main, R.id.fragment_login);
        Activity login = Ui.next(main);
        Ui.click(login, R.id.sina_login);

        assertTrue(Ui.next(login) instanceof BindPhoneActivity);
        // Weibo sign-in is login type 1, and a new account without a phone goes to
        // BindPhoneActivity.
        assertEquals(1, SPUtils.getInt("sp_user_login_type", 0));
        String id = SPUtils.getString("sp_user_id", "");
        JsonObject user = Ui.user(server, id);
        assertEquals("微博用户", State.s(user, "nickName"));
        // The Weibo uid is kept in the user's bindings under key 3.
        assertEquals("sina-standin-uid", State.s(user.getAsJsonObject("bindings"), "3"));
        // The user count taken now lets the test show that the second Weibo sign-in reuses the
        // same row.
        int users = server.state().count("users", r -> true);

        Activity again = open("login.PassWordLoginActivity", "");
        Ui.click(again, R.id.sina_login);
        assertTrue(Ui.next(again) instanceof BindPhoneActivity);
        assertEquals(id, SPUtils.getString("sp_user_id", ""));
        assertEquals(users, server.state().count("users", r -> true));

        // The system property supplies the uid that QQ sign-in returns. The finally block clears
        // it so later tests do not see it.
        System.setProperty("stub.signin.QQ", "qq-uid-77");
        try {
            Ui.click(open("login.PassWordLoginActivity", ""), R.id.qq_login);
        } finally {
            System.clearProperty("stub.signin.QQ");
        }
        assertEquals(3, SPUtils.getInt("sp_user_login_type", 0));
        assertEquals("qq-uid-77", State.s(Ui.user(server, SPUtils.getString("sp_user_id", "")).getAsJsonObject("bindings"), "2"));
        // A QQ uid not seen before adds exactly one user, bound under key 2.
        assertEquals(users + 1, server.state().count("users", r -> true));
    }

    @Test
    public void bindPhoneThenSetPasswordAfterThirdPartySignUp() throws Exception {
        Activity login = open("login.PassWordLoginActivity", "");
        Ui.click(login, R.id.sina_login);
        Activity bind = Ui.next(login);
        String id = SPUtils.getString("sp_user_id", "");

        assertTrue(texts(bind).contains("跳过"));
        Ui.type(bind, R.id.et_phone, "13900000011");
        Ui.click(bind, R.id.tv_code);
        Ui.type(bind, R.id.et_code, Ui.smsCode(server, "13900000011"));
        Ui.click(bind, R.id.tv_findpass);
        Activity setPass = Ui.next(bind);
        assertTrue(setPass instanceof SetPassActivity);
        // Binding writes the phone onto the same server user that the Weibo sign-in created.
        assertEquals("13900000011", State.s(Ui.user(server, id), "phone"));

        Ui.type(setPass, R.id.et_password, "pass1234");
        Ui.type(setPass, R.id.et_password_confrim, "pass1234");
        Ui.click(setPass, R.id.tv_submit);
        assertEquals("设置成功", toast());
        // Setting the password opens the main screen directly.
        assertTrue(Ui.next(setPass) instanceof MainActivity);

        // signed out, the phone and the password sign the same user in; Weibo does too, now straight to the home screen
        SPUtils.setString("sp_user_token", "");
        SPUtils.setString("sp_user_id", "");
        Activity again = open("login.PassWordLoginActivity", "");
        Ui.type(again, R.id.phone_card, "13900000011");
        Ui.type(again, R.id.password, "pass1234");
        Ui.click(again, R.id.login);
        assertTrue(Ui.next(again) instanceof MainActivity);
        assertEquals(id, SPUtils.getString("sp_user_id", ""));
        Activity weibo = open("login.PassWordLoginActivity", "");
        Ui.click(weibo, R.id.sina_login);
        assertTrue(Ui.next(weibo) instanceof MainActivity);
        assertEquals(id, SPUtils.getString("sp_user_id", ""));
    }

    @Test
    public void landingPageOpensLogInAndRegister() throws Exception {
        Activity landing = open("login.LoginActivity", "");
        assertTrue(texts(landing).contains("欢迎登录"));
        Ui.click(landing, R.id.to_login);
        // The landing page only starts the next screens, so their intents are checked without
        // launching them.
        assertEquals(PassWordLoginActivity.class.getName(), nextIntent(landing).getComponent().getClassName());
        Ui.click(landing, R.id.register_tx);
        assertEquals(RegisterActivity.class.getName(), nextIntent(landing).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = open("login.PassWordLoginActivity", "");
        Ui.type(login, R.id.phone_card, "13800000001");
        Ui.type(login, R.id.password, "000000");
        Ui.click(login, R.id.login);
        // The toast shows the server's message for the failed login.
        assertEquals("手机号或密码错误", toast());
        assertFalse(login.isFinishing());
        // The token stays at its empty default, so nothing was saved for the failed attempt.
        assertEquals("", SPUtils.getString("sp_user_token", ""));
    }

    @Test
    public void formChecksStopBeforeSending() throws Exception {
        Activity code = open("login.CodeLoginActivity", "");
        Ui.click(code, R.id.tv_code);
        // With no phone entered, the code request is refused before anything is sent.
        assertEquals("请输入手机号", toast());
        Ui.type(code, R.id.et_phone, "13800000002");
        Ui.type(code, R.id.et_code, "123");
        Ui.click(code, R.id.tv_findpass);
        // A three-digit code is rejected before any login request is made.
        assertEquals("请输入正确验证码", toast());

        Activity forget = open("login.ForgetPassActivity", "");
        Ui.type(forget, R.id.et_phone, "13800000003");
        Ui.type(forget, R.id.et_code, "123456");
        Ui.type(forget, R.id.et_password, "newpass1");
        Ui.type(forget, R.id.et_password_confrim, "newpass2");
        Ui.click(forget, R.id.tv_findpass);
        // Mismatched passwords stop the reset before it is sent.
        assertEquals("两次密码输入不正确", toast());

        Activity setPass = open("login.SetPassActivity", "");
        Ui.click(setPass, R.id.tv_submit);
        assertEquals("请输入密码", toast());
        // No smsCodes row exists, so none of the steps above asked the server for a code.
        assertNull(server.state().find("smsCodes", r -> true));
    }
}
