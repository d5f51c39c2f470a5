package com.quaderio.microcosmicnews.house;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.AppTestBase;

import host.AppHost;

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

    /** Asserts that the screen shows each of the texts (and says what it shows when not). */
    void shows(Activity a, String... wanted) {
        List<String> t = texts(a);
        for (String w : wanted) org.junit.Assert.assertTrue(w + " not in " + t, t.contains(w));
    }

    void showsNone(Activity a, String... unwanted) {
        List<String> t = texts(a);
        for (String w : unwanted) org.junit.Assert.assertFalse(w + " in " + t, t.contains(w));
    }

    /** The popup XPopup laid over the screen (the last view added to the content). */
    static View popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }
}
