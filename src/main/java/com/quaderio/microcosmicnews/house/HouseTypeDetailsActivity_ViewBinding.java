/*
 * Finds HouseTypeDetailsActivity's views under a root and assigns them to its fields, and routes
 * clicks on the adviser button to the activity's onClick. The button is kept in view7f0a02f9 so
 * that unbind can detach its listener after nulling the fields. unbind clears target, so calling
 * it a second time throws.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HouseTypeDetailsActivity_ViewBinding implements Unbinder {
    private HouseTypeDetailsActivity target;

    /**
     * Keeps the one clickable view so unbind can remove the listener set on it.
     */
    private View view7f0a02f9;

    public HouseTypeDetailsActivity_ViewBinding(HouseTypeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listener below calls target.onClick.
     */
    public HouseTypeDetailsActivity_ViewBinding(final HouseTypeDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
        target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.mianji = Utils.findRequiredViewAsType(source, R.id.mianji, "field 'mianji'", TextView.class);
        target.fenbu = Utils.findRequiredViewAsType(source, R.id.fenbu, "field 'fenbu'", TextView.class);
        target.loupan = Utils.findRequiredViewAsType(source, R.id.loupan, "field 'loupan'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.house_details_agent_recy, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView only checks that the view exists, since the handler takes a plain View.
        // The description string is used in the error text if the id is missing.
        view = Utils.findRequiredView(source, R.id.house_details_advister_tx, "method 'onClick'");
        view7f0a02f9 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens
        // the adviser screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HouseTypeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.topImg = null;
        target.room = null;
        target.price = null;
        target.mianji = null;
        target.fenbu = null;
        target.loupan = null;
        target.recyclerView = null;

        // Removing the listener means the view no longer holds a path back to target through the
        // anonymous class.
        view7f0a02f9.setOnClickListener(null);
        view7f0a02f9 = null;
    }
}
