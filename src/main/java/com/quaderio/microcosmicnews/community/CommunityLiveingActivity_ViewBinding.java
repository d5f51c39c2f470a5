/*
 * Connects CommunityLiveingActivity to its inflated layout: the constructor looks up each
 * annotated view by id, checks its type and stores it in the activity's field, then wires the
 * liveing button to the activity's onClick. unbind reverses this and can run only once per
 * binding.
 */
package com.quaderio.microcosmicnews.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class CommunityLiveingActivity_ViewBinding implements Unbinder {
  private CommunityLiveingActivity target;

  private View liveingView;

  public CommunityLiveingActivity_ViewBinding(CommunityLiveingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityLiveingActivity_ViewBinding(final CommunityLiveingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.liveing_recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.dateCount = Utils.findRequiredViewAsType(source, R.id.date_count, "field 'dateCount'", TextView.class);
    target.fllow = Utils.findRequiredViewAsType(source, R.id.fllow, "field 'fllow'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.liveing, "method 'onClick'");
    liveingView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to onClick,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityLiveingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
    target.name = null;
    target.photo = null;
    target.dateCount = null;
    target.fllow = null;
    target.content = null;
    target.count = null;
    target.zan = null;
    target.shoucang = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the
    // button view would otherwise keep holding.
    liveingView.setOnClickListener(null);
    liveingView = null;
  }
}
