/*
 * Connects `NewsDrtailsActivity1`'s annotated fields and click handler to the views in its layout,
 * and later disconnects them. The constructor looks up each required id and assigns the fields. It
 * then gives four clickable views debouncing listeners that all forward to the same
 * `target.onClick`, and keeps those views so `unbind` can detach the listeners. `unbind` nulls
 * every field and listener and can run only once per binding.
 */
package com.quaderio.microcosmicnews.maindetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class NewsDrtailsActivity1_ViewBinding implements Unbinder {
    private NewsDrtailsActivity1 target;

    /**
     * These hold the clickable views found for the zan, collection, share and live ids, in the
     * order they are bound, so their listeners can be removed in `unbind`.
     */
    private View view7f0a07ed;
    private View view7f0a038a;
    private View view7f0a0604;
    private View view7f0a0413;

    /**
     * Binds against the activity window's decor view, so every id is looked up in the whole
     * window.
     */
    public NewsDrtailsActivity1_ViewBinding(NewsDrtailsActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * `findRequiredViewAsType` fails at bind time when an id is missing or the view has a
     * different type. The quoted field name is what that failure reports.
     */
    public NewsDrtailsActivity1_ViewBinding(final NewsDrtailsActivity1 target, View source) {
        this.target = target;

        View view;
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newdetails_recy, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'title'", TextView.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.details_user_img, "field 'userImg'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.details_publish_name, "field 'userName'", TextView.class);
        target.dateOrCompany = Utils.findRequiredViewAsType(source, R.id.newdetails_date_company, "field 'dateOrCompany'", TextView.class);
        target.collcetionIg = Utils.findRequiredViewAsType(source, R.id.isCollection_ig, "field 'collcetionIg'", ImageView.class);
        target.laiyuan = Utils.findRequiredViewAsType(source, R.id.newdetails_laiyuan, "field 'laiyuan'", TextView.class);
        target.zeren = Utils.findRequiredViewAsType(source, R.id.newdetails_zeren, "field 'zeren'", TextView.class);
        target.zanImg = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zanImg'", ImageView.class);
        target.webLin = Utils.findRequiredViewAsType(source, R.id.webLin, "field 'webLin'", LinearLayout.class);
        target.liveingLin = Utils.findRequiredViewAsType(source, R.id.liveing_lin, "field 'liveingLin'", LinearLayout.class);
        target.recommendRecy = Utils.findRequiredViewAsType(source, R.id.recommend_recy, "field 'recommendRecy'", RecyclerView.class);
        target.recommendLin = Utils.findRequiredViewAsType(source, R.id.recommend_lin, "field 'recommendLin'", RelativeLayout.class);
        // All four ids route to one `onClick`, which chooses the action by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.zan_lin, "method 'onClick'");
        view7f0a07ed = view;
        // `DebouncingOnClickListener` drops taps that arrive before the previous click has been
        // handled, so a quick double tap does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.isCollection_iglin, "method 'onClick'");
        view7f0a038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_lin, "method 'onClick'");
        view7f0a0604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.liveing_view, "method 'onClick'");
        view7f0a0413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsDrtailsActivity1 target = this.target;
        // A second call throws, because the first call sets `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.recyclerView = null;
        target.title = null;
        target.userImg = null;
        target.userName = null;
        target.dateOrCompany = null;
        target.collcetionIg = null;
        target.laiyuan = null;
        target.zeren = null;
        target.zanImg = null;
        target.webLin = null;
        target.liveingLin = null;
        target.recommendRecy = null;
        target.recommendLin = null;

        // Removing the listeners releases the anonymous classes that hold the activity. The stored
        // views are then dropped as well.
        view7f0a07ed.setOnClickListener(null);
        view7f0a07ed = null;
        view7f0a038a.setOnClickListener(null);
        view7f0a038a = null;
        view7f0a0604.setOnClickListener(null);
        view7f0a0604 = null;
        view7f0a0413.setOnClickListener(null);
        view7f0a0413 = null;
    }
}
