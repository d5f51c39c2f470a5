/*
 * Binds the views of a goods-detail screen from a root view into fields of GoodDetailsActivity,
 * and sends clicks on eleven of those views to the activity's single onClick method. The
 * constructor looks up each view by id with Utils.findRequiredView or findRequiredViewAsType, and
 * these throw when the id is missing or the view has another type, so the layout must contain
 * every id used here. Each view that gets a listener is also kept in a private field of this
 * object, because unbind uses those fields to detach the listeners after it has nulled the
 * target's fields. After the first unbind, target is null, so any later call throws.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.DrawLineTextView;
import com.stx.xhb.xbanner.XBanner;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and the null marks the binding as
   * already cleared.
   */
  private GoodDetailsActivity target;

  /**
   * Holds the tab_tx_1 view so unbind can remove its click listener; each view field below does
   * the same for one other clickable view.
   */
  private View view7f0a0665;

  private View view7f0a0666;

  private View view7f0a0667;

  private View view7f0a0682;

  private View view7f0a0295;

  private View view7f0a05e9;

  private View view7f0a009f;

  private View view7f0a0058;

  private View view7f0a0183;

  private View view7f0a06bb;

  private View view7f0a06bd;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups find nothing and throw.
   */
  @UiThread
  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before the view is copied into its own
    // field.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.nowPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'nowPrice'", TextView.class);
    target.beforePrice = Utils.findRequiredViewAsType(source, R.id.price1, "field 'beforePrice'", DrawLineTextView.class);
    target.xiangliang = Utils.findRequiredViewAsType(source, R.id.xiaoliang, "field 'xiangliang'", TextView.class);
    target.activityType = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activityType'", TextView.class);
    target.activityTj = Utils.findRequiredViewAsType(source, R.id.activity_tj, "field 'activityTj'", TextView.class);
    target.plCount = Utils.findRequiredViewAsType(source, R.id.pl_count, "field 'plCount'", TextView.class);
    target.hpLV = Utils.findRequiredViewAsType(source, R.id.pl_hp, "field 'hpLV'", TextView.class);
    target.pingjia = Utils.findRequiredViewAsType(source, R.id.pingjia_recy, "field 'pingjia'", RecyclerView.class);
    target.detailRecy = Utils.findRequiredViewAsType(source, R.id.detail_recy, "field 'detailRecy'", RecyclerView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linearContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.detailLin = Utils.findRequiredViewAsType(source, R.id.recyLin, "field 'detailLin'", LinearLayout.class);
    // tab1 is both a bound field and a click source, so the view is fetched untyped first, then
    // cast for the field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tab_tx_1, "field 'tab1' and method 'onClick'");
    target.tab1 = Utils.castView(view, R.id.tab_tx_1, "field 'tab1'", TextView.class);
    view7f0a0665 = view;
    // The debouncing listener ignores a click that follows an accepted one too closely. Every
    // listener here calls the same target.onClick, so that method must tell the source views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_tx_2, "field 'tab2' and method 'onClick'");
    target.tab2 = Utils.castView(view, R.id.tab_tx_2, "field 'tab2'", TextView.class);
    view7f0a0666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_tx_3, "field 'tab3' and method 'onClick'");
    target.tab3 = Utils.castView(view, R.id.tab_tx_3, "field 'tab3'", TextView.class);
    view7f0a0667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tab indicators and popView are bound as plain View, so no type check applies to
    // them.
    target.index1 = Utils.findRequiredView(source, R.id.tab_index_1, "field 'index1'");
    target.index2 = Utils.findRequiredView(source, R.id.tab_index_2, "field 'index2'");
    target.index3 = Utils.findRequiredView(source, R.id.tab_index_3, "field 'index3'");
    target.popView = Utils.findRequiredView(source, R.id.pop_view, "field 'popView'");
    target.isColltion = Utils.findRequiredViewAsType(source, R.id.is_colltion, "field 'isColltion'", ImageView.class);
    // From here on, each view only gets a click listener; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.tel1, "method 'onClick'");
    view7f0a0682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pay, "method 'onClick'");
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_pj, "method 'onClick'");
    view7f0a05e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "method 'onClick'");
    view7f0a0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conn_goods, "method 'onClick'");
    view7f0a0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_car, "method 'onClick'");
    view7f0a06bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_im, "method 'onClick'");
    view7f0a06bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailsActivity target = this.target;
    // A second unbind, or an unbind on a binding that was never filled, ends here because target
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.title = null;
    target.tip = null;
    target.nowPrice = null;
    target.beforePrice = null;
    target.xiangliang = null;
    target.activityType = null;
    target.activityTj = null;
    target.plCount = null;
    target.hpLV = null;
    target.pingjia = null;
    target.detailRecy = null;
    target.linearContent = null;
    target.scrollView = null;
    target.detailLin = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.index1 = null;
    target.index2 = null;
    target.index3 = null;
    target.popView = null;
    target.isColltion = null;

    // Listeners are removed through the saved views because the target's fields were nulled just
    // above, and eight of these views have no target field at all.
    view7f0a0665.setOnClickListener(null);
    view7f0a0665 = null;
    view7f0a0666.setOnClickListener(null);
    view7f0a0666 = null;
    view7f0a0667.setOnClickListener(null);
    view7f0a0667 = null;
    view7f0a0682.setOnClickListener(null);
    view7f0a0682 = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
    view7f0a05e9.setOnClickListener(null);
    view7f0a05e9 = null;
    view7f0a009f.setOnClickListener(null);
    view7f0a009f = null;
    view7f0a0058.setOnClickListener(null);
    view7f0a0058 = null;
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
    view7f0a06bb.setOnClickListener(null);
    view7f0a06bb = null;
    view7f0a06bd.setOnClickListener(null);
    view7f0a06bd = null;
  }
}
