package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaderio.microcosmicnews.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import host.AppHost;

/** Steps a user takes in the mall: tap a view or a text, follow the screen the app opens. */
abstract class MallTestBase extends AppTestBase {

    /** Taps the view and lets the app answer. */
    static void tap(View v) throws Exception {
        v.performClick();
        AppHost.idle(700);
    }

    /** Taps the shown text (or the nearest parent that takes taps) in the activity. */
    static void tap(Activity a, String text) throws Exception {
        tapIn(a.getWindow().getDecorView(), text);
    }

    static void tapIn(View root, String text) throws Exception {
        View v = byText(root, text);
        if (v == null) throw new AssertionError("no text " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The first shown TextView whose text is the given one. */
    static TextView byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (t.equals(text) || t.startsWith(text + " ")) return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = byText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Starts an Activity as the host would, with extras given as name, value pairs; waits for its answers. */
    static Activity start(Class<? extends Activity> c, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else intent.putExtra((String) extras[i], String.valueOf(v));
        }
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        controllers.put(controller.get(), controller);
        AppHost.idle(1500);
        return controller.get();
    }

    /** The Activity the app started last, started as the host would, once its answers arrived. */
    static Activity next() throws Exception {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no Activity started");
        return launch(intent);
    }

    /** The user comes back to this Activity (the one above it was closed): it pauses and resumes. */
    static void back(Activity a) throws Exception {
        controllers.get(a).pause().resume();
        AppHost.idle(1000);
    }

    static void enter(TextView edit, String text) throws Exception {
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.idle(700);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void show(String name, Activity a) throws Exception {
        System.out.println("== " + name + " " + a.getClass().getSimpleName() + " " + texts0(a));
        AppHost.save(a, new File("/tmp/mall/" + name + ".png"));
    }

    static String texts0(Activity a) {
        return String.valueOf(AppHost.texts(a));
    }
}
