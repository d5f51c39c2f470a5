/*
 * Connects MainActivity's annotated view fields and its click handler to the views under a root
 * view. The constructor looks up each view by id, casts it into the matching field, and gives the
 * add button and the four tab areas a debouncing listener that forwards to onClick. unbind
 * reverses this: it clears the fields, removes the listeners and drops the stored views. It may
 * run only once, after construction.
 */
package com.quaderio.microcosmicnews.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;
	private View view2131361878;
	private View view2131362854;
	private View view2131362856;
	private View view2131362853;
	private View view2131362855;

	public MainActivity_ViewBinding(MainActivity target) {
		// The one-argument form binds against the window's decor view, so the layout must already
		// be set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public MainActivity_ViewBinding(final MainActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent or the view has another type; the quoted
		// field name goes into the message.
		target.mainIg = Utils.findRequiredViewAsType(source, R.id.table_main_ig, "field 'mainIg'", ImageView.class);
		target.mainTx = Utils.findRequiredViewAsType(source, R.id.table_main_tx, "field 'mainTx'", TextView.class);
		target.videoIg = Utils.findRequiredViewAsType(source, R.id.table_video_ig, "field 'videoIg'", ImageView.class);
		target.videoTx = Utils.findRequiredViewAsType(source, R.id.table_video_tx, "field 'videoTx'", TextView.class);
		target.commendIg = Utils.findRequiredViewAsType(source, R.id.table_commend_ig, "field 'commendIg'", ImageView.class);
		target.commendTx = Utils.findRequiredViewAsType(source, R.id.table_commend_tx, "field 'commendTx'", TextView.class);
		target.meIg = Utils.findRequiredViewAsType(source, R.id.table_me_ig, "field 'meIg'", ImageView.class);
		target.meTx = Utils.findRequiredViewAsType(source, R.id.table_me_tx, "field 'meTx'", TextView.class);
		target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
		target.tabLin = Utils.findRequiredViewAsType(source, R.id.tab_lin, "field 'tabLin'", LinearLayout.class);
		// The add view fills a field and also gets a listener, so it is looked up once and then
		// cast, and the plain view is kept for unbind.
		view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
		target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
		view2131361878 = view;
		// DebouncingOnClickListener ignores a click that arrives before the previous accepted
		// click has been handled, so a quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_table_main, "method 'onClick'");
		view2131362854 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_table_video, "method 'onClick'");
		view2131362856 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_table_community, "method 'onClick'");
		view2131362853 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_table_me, "method 'onClick'");
		view2131362855 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MainActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mainIg = null;
		target.mainTx = null;
		target.videoIg = null;
		target.videoTx = null;
		target.commendIg = null;
		target.commendTx = null;
		target.meIg = null;
		target.meTx = null;
		target.mDrawerLayout = null;
		target.tabLin = null;
		target.add = null;

		view2131361878.setOnClickListener(null);
		view2131361878 = null;
		view2131362854.setOnClickListener(null);
		view2131362854 = null;
		view2131362856.setOnClickListener(null);
		view2131362856 = null;
		view2131362853.setOnClickListener(null);
		view2131362853 = null;
		view2131362855.setOnClickListener(null);
		view2131362855 = null;
	}
}
