/*
 * Helpers for picker dialog tests: wheels collects every visible PickerView under a view in layout
 * order, and tapRow sends a short down-up touch at a row offset from a wheel's middle.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quaderio.microcosmicnews.view.PickerView;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;

/** What a user does on the picker dialogs' wheels. */
public final class SharedUi {
    private SharedUi() {
    }

    public static List<PickerView> wheels(View v) {
        List<PickerView> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /**
     * Depth-first, so wheels come back in layout order; a view that is not VISIBLE is skipped
     * together with all its children.
     */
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
        // Each row is taken as a fifth of the wheel's height, counted from the middle. For a 500
        // px wheel, rows = 1 gives y = 250 + 100 = 350, and rows = -2 gives 250 - 200 = 50.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The up arrives 50 ms after the down at the same point, so the wheel sees a tap rather
        // than a drag. The 60 ms idle then runs before returning.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        AppHost.idle(60);
    }
}
