package com.quaderio.microcosmicnews.publicactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaderio.microcosmicnews.view.PickerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the shared screens and dialogs: tap a label, turn a wheel, follow the next screen. */
public final class SharedUi {
    private SharedUi() {
    }

    /**
     * Taps the shown view with this text (or the nearest ancestor that takes taps). The looper runs first, since
     * ButterKnife ignores a click that follows another before the looper has run, and again after.
     */
    public static void tap(View root, String text) throws Exception {
        AppHost.idle(60);
        View v = find(root, text);
        assertNotNull("no shown view with text " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHost.idle(60);
    }

    public static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The window of the dialog on top. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Launches the Activity the given one started last and lets it load. */
    public static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        return AppHost.settle(AppHost.launch(i), 2);
    }

    public static List<PickerView> wheels(View v) {
        List<PickerView> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<PickerView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof PickerView) out.add((PickerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the row that many rows below (positive) or above (negative) the wheel's middle row. */
    public static void tapRow(PickerView wheel, int rows) throws Exception {
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        AppHost.idle(60);
    }
}
