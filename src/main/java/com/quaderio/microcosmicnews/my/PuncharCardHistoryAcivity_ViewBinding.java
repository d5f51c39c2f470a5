/*
 * Binds the history screen's toolbar, calendar, date label and list to the fields of a
 * PuncharCardHistoryAcivity, and clears them again on unbind. The one-argument constructor
 * searches the activity's whole window decor view, so it must run after the content view is set;
 * the two-argument form searches any root it is given. Every lookup is required, so a missing id
 * or a view of the wrong type throws when binding.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.widget.CalendarView;

public class PuncharCardHistoryAcivity_ViewBinding implements Unbinder {
    private PuncharCardHistoryAcivity target;

    @UiThread
    public PuncharCardHistoryAcivity_ViewBinding(PuncharCardHistoryAcivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PuncharCardHistoryAcivity_ViewBinding(PuncharCardHistoryAcivity target, View source) {
        this.target = target;

        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PuncharCardHistoryAcivity target = this.target;
        // The first unbind nulls the target, so a second call fails here and each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.calendarView = null;
        target.date = null;
        target.recyclerView = null;
    }
}
