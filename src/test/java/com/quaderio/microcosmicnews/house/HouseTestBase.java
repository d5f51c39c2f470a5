package com.quaderio.microcosmicnews.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.AppTestBase;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Taps as a user makes them on the house screens, following the screen each tap opens. */
abstract class HouseTestBase extends AppTestBase {

    /** Taps a view and returns the screen on top once the answers have arrived. */
    static Activity tap(Activity a, View v) throws Exception {
        v.performClick();
        return AppHost.settle(a, 2);
    }

    static Activity tap(Activity a, int id) throws Exception {
        return tap(a, a.findViewById(id));
    }

    /** Taps the row at an adapter position of a list. */
    static Activity tapRow(Activity a, int listId, int position) throws Exception {
        RecyclerView list = a.findViewById(listId);
        return tap(a, list.findViewHolderForAdapterPosition(position).itemView);
    }

    static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent a tap handed to the system (a call, the dialer), without following it. */
    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Asserts that the screen shows each of the texts (and says what it shows when not). */
    void shows(Activity a, String... wanted) {
        List<String> t = texts(a);
        for (String w : wanted) org.junit.Assert.assertTrue(w + " not in " + t, t.contains(w));
    }

    void showsNone(Activity a, String... unwanted) {
        List<String> t = texts(a);
        for (String w : unwanted) org.junit.Assert.assertFalse(w + " in " + t, t.contains(w));
    }

    /** The shown view under root whose text is the given one (a row, a chip), or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The row of a list that shows the given text. */
    static View rowWithText(View list, String text) {
        View v = withText(list, text);
        while (v != null && v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** The popup XPopup laid over the screen (the last view added to the content). */
    static View popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }
}
