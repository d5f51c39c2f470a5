/*
 * Connects a NewHouseActivity to its layout. It fills the activity's image, banner, filter, list
 * and search fields from the view tree and routes clicks on ten views to the activity's single
 * onClick handler. Each view that gets a click listener is also held in a private field here,
 * whether or not the activity keeps it, so unbind can detach that listener. unbind may run at most
 * once; afterwards the activity's bound fields are null.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class NewHouseActivity_ViewBinding implements Unbinder {
  private NewHouseActivity target;

  /**
   * These are the views holding a listener set by this class; they are kept only so unbind can
   * remove those listeners.
   */
  private View danjiaView;
  private View zongjiaView;
  private View backView;
  private View lin1View;
  private View lin2View;
  private View lin3View;
  private View lin4View;
  private View selectResetView;
  private View selectOkView;
  private View bMapView;

  public NewHouseActivity_ViewBinding(NewHouseActivity target) {
    // Defaults the search root to the window's decor view, which requires the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it and forward clicks to it.
   */
  public NewHouseActivity_ViewBinding(final NewHouseActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a lookup and a listener.
    View view;
    // A required lookup throws if the id is absent or the view is not of the given type, so the
    // layout must contain every id used below.
    target.hotHouse1 = Utils.findRequiredViewAsType(source, R.id.news_house_hot1, "field 'hotHouse1'", ImageView.class);
    target.hotHouse2 = Utils.findRequiredViewAsType(source, R.id.news_house_hot2, "field 'hotHouse2'", ImageView.class);
    target.hotHouse3 = Utils.findRequiredViewAsType(source, R.id.news_house_hot3, "field 'hotHouse3'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.addressLin = Utils.findRequiredViewAsType(source, R.id.condition_address_lin, "field 'addressLin'", LinearLayout.class);
    target.priceLin = Utils.findRequiredViewAsType(source, R.id.condition_price_lin, "field 'priceLin'", LinearLayout.class);
    target.housetypeLin = Utils.findRequiredViewAsType(source, R.id.condition_housetype_lin, "field 'housetypeLin'", LinearLayout.class);
    target.moreLin = Utils.findRequiredViewAsType(source, R.id.condition_more_lin, "field 'moreLin'", LinearLayout.class);
    target.addressTx = Utils.findRequiredViewAsType(source, R.id.address_tx, "field 'addressTx'", TextView.class);
    target.priceTx = Utils.findRequiredViewAsType(source, R.id.price_tx, "field 'priceTx'", TextView.class);
    target.housetypeTx = Utils.findRequiredViewAsType(source, R.id.housetype_tx, "field 'housetypeTx'", TextView.class);
    target.moreTx = Utils.findRequiredViewAsType(source, R.id.more_tx, "field 'moreTx'", TextView.class);
    // danjia is found once, cast into the activity field, remembered and given a listener. The
    // description text names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.danjia, "field 'danjia' and method 'onClick'");
    target.danjia = Utils.castView(view, R.id.danjia, "field 'danjia'", TextView.class);
    danjiaView = view;
    // The debouncing listener filters out rapid repeated clicks. Every bound view forwards to the
    // same onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // zongjia follows the same find, cast, remember and listen pattern as danjia.
    view = Utils.findRequiredView(source, R.id.zongjia, "field 'zongjia' and method 'onClick'");
    target.zongjia = Utils.castView(view, R.id.zongjia, "field 'zongjia'", TextView.class);
    zongjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This list is the pull-to-refresh type, not a plain RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_recy, "field 'addressView'", RecyclerView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceview, "field 'priceView'", RecyclerView.class);
    target.housetypeView = Utils.findRequiredViewAsType(source, R.id.housetype_recy, "field 'housetypeView'", RecyclerView.class);
    target.houseView = Utils.findRequiredViewAsType(source, R.id.house_more_type_recy, "field 'houseView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.house_more_state_recy, "field 'stateView'", RecyclerView.class);
    target.areaView = Utils.findRequiredViewAsType(source, R.id.house_more_area_recy, "field 'areaView'", RecyclerView.class);
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    // The back, lin1 to lin4, reset, confirm and map views are needed only for clicks, so only the
    // local holder and a private field receive them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onClick'");
    lin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'onClick'");
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "method 'onClick'");
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "method 'onClick'");
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_reset, "method 'onClick'");
    selectResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ok, "method 'onClick'");
    selectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bMap, "method 'onClick'");
    bMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second call fail at the
    // check below.
    NewHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references so its fields no longer point into this layout.
    target.hotHouse1 = null;
    target.hotHouse2 = null;
    target.hotHouse3 = null;
    target.mBanner = null;
    target.linearLayout = null;
    target.addressLin = null;
    target.priceLin = null;
    target.housetypeLin = null;
    target.moreLin = null;
    target.addressTx = null;
    target.priceTx = null;
    target.housetypeTx = null;
    target.moreTx = null;
    target.danjia = null;
    target.zongjia = null;
    target.recyclerView = null;
    target.addressView = null;
    target.priceView = null;
    target.housetypeView = null;
    target.houseView = null;
    target.stateView = null;
    target.areaView = null;
    target.searchEd = null;

    // Each listener is removed before its view is forgotten, so later clicks no longer reach the
    // activity.
    danjiaView.setOnClickListener(null);
    danjiaView = null;
    zongjiaView.setOnClickListener(null);
    zongjiaView = null;
    backView.setOnClickListener(null);
    backView = null;
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    lin3View.setOnClickListener(null);
    lin3View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
    selectResetView.setOnClickListener(null);
    selectResetView = null;
    selectOkView.setOnClickListener(null);
    selectOkView = null;
    bMapView.setOnClickListener(null);
    bMapView = null;
  }
}
