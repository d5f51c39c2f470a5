package com.quaderio.microcosmicnews.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quaderio.microcosmicnews.AppTestBase;
import com.quaderio.microcosmicnews.R;

import org.robolectric.shadows.ShadowDialog;

import host.AppHost;
import newsserver.NewsServer;
import newsserver.State;

import static org.junit.Assert.assertNotNull;

/** What the account tests do on the screens: taps, typing, the Activity a tap starts, the SMS code. */
public final class Ui {
    private Ui() {
    }

    /** The main screen (as after the launcher) with the Me tab shown. */
    public static Activity meTab() throws Exception {
        Activity main = AppHost.settle(AppHost.start("main.MainActivity", ""), 2);
        click(main, R.id.ll_table_me);
        return main;
    }

    public static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    /** Taps and waits for the server's answer (while a loading dialog shows, up to 10 s). */
    public static void click(View v) throws Exception {
        assertNotNull(v);
        v.performClick();
        AppHost.idle(800);
        for (int i = 0; i < 100 && loading(); i++) AppHost.idle(100);
    }

    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) return true;
        }
        return false;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Starts the next Activity the app asked for, as the system would. */
    public static Activity next(Activity from) throws Exception {
        Intent next = AppTestBase.nextIntent(from);
        assertNotNull("no Activity started", next);
        Activity a = AppHost.launch(next);
        AppHost.idle(800);
        return a;
    }

    /** The code the server (standing in for the SMS gateway) sent to the phone. */
    public static String smsCode(NewsServer server, String phone) {
        JsonObject c = server.state().find("smsCodes", r -> phone.equals(State.s(r, "phone")));
        return c == null ? "" : State.s(c, "code");
    }

    public static JsonObject user(NewsServer server, String id) {
        return server.state().find("users", r -> id.equals(State.s(r, "id")));
    }
}
