/*
 * Wires a ShoppingMallActivity to its layout. The constructor looks up ten required views by id
 * and assigns them to the activity's fields. It then finds four tab containers and sends each
 * one's clicks to the activity's single onClick. The tab containers are kept in this object's own
 * fields because unbind needs them to detach the listeners. unbind runs after construction and may
 * run only once; it nulls every reference the constructor set.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class ShoppingMallActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ShoppingMallActivity target;

  private View llTableMain;

  private View llTableVideo;

  private View llTableCommunity;

  private View llTableMe;

  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMallActivity_ViewBinding(final ShoppingMallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error.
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
    // All four tabs call the same target.onClick with the clicked view p0, which is the only thing
    // that tells the tabs apart.
    view = Utils.findRequiredView(source, R.id.ll_table_main, "method 'onClick'");
    llTableMain = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its previous click has
    // been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_table_video, "method 'onClick'");
    llTableVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_table_community, "method 'onClick'");
    llTableCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_table_me, "method 'onClick'");
    llTableMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMallActivity target = this.target;
    // A second unbind throws here, before it can touch fields that are already null.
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

    // Listeners are detached before the references are dropped. The anonymous listeners capture
    // target, so without this the views would keep the activity reachable.
    llTableMain.setOnClickListener(null);
    llTableMain = null;
    llTableVideo.setOnClickListener(null);
    llTableVideo = null;
    llTableCommunity.setOnClickListener(null);
    llTableCommunity = null;
    llTableMe.setOnClickListener(null);
    llTableMe = null;
  }
}
