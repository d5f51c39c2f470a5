/*
 * Connects the house-details activity to the views in its layout. The constructor looks up each
 * required view by id, casts it and stores it in a field of the activity. It also attaches click
 * handlers to six views, and each handler forwards to the activity's single onClick method. The
 * six clickable views are also kept in this object, so that unbind can later clear the activity's
 * view fields and remove those handlers. unbind may be called only once.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class HouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private HouseDetailsActivity target;

  /**
   * Each of these six fields holds a view that received a click listener in the constructor. They
   * are kept only so that unbind can set each view's listener back to null.
   */
  private View view7f0a03d2;

  private View view7f0a0328;

  private View view7f0a02f9;

  private View view7f0a02fe;

  private View view7f0a0307;

  private View view7f0a0603;

  /**
   * Binds an activity using its window's decor view as the root for every id lookup, so ids
   * anywhere in the activity's content can be found.
   */
  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source; ButterKnife's findRequired helpers throw
   * IllegalStateException, with the quoted description in the message, when an id is missing, so
   * every id here must exist in the layout. Views that are both fields and click targets are
   * looked up once with findRequiredView and then cast.
   */
  public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.house_details_scroll, "field 'scrollView'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.house_details_relat, "field 'toolbar'", LinearLayout.class);
    // R.id.iv_search is used in two ways: it is cast to ImageView and stored as the activity's
    // back field, and the same view also receives a click listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_search, "field 'back'", ImageView.class);
    view7f0a03d2 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables itself, so
    // onClick runs once for a burst of quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.diagramRecy = Utils.findRequiredViewAsType(source, R.id.house_details_diagram_recy, "field 'diagramRecy'", RecyclerView.class);
    target.userRecy = Utils.findRequiredViewAsType(source, R.id.house_details_user_recy, "field 'userRecy'", RecyclerView.class);
    target.agentRecy = Utils.findRequiredViewAsType(source, R.id.house_details_agent_recy, "field 'agentRecy'", RecyclerView.class);
    target.houseTypeRecy = Utils.findRequiredViewAsType(source, R.id.house_details_housetype_recy, "field 'houseTypeRecy'", RecyclerView.class);
    target.map_lin = Utils.findRequiredViewAsType(source, R.id.map_lin, "field 'map_lin'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.house_details_name, "field 'name'", TextView.class);
    target.jzType = Utils.findRequiredViewAsType(source, R.id.house_details_jz_type, "field 'jzType'", TextView.class);
    target.jzTypes = Utils.findRequiredViewAsType(source, R.id.house_details_jz_leix, "field 'jzTypes'", TextView.class);
    target.style = Utils.findRequiredViewAsType(source, R.id.house_details_style, "field 'style'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.house_details_price, "field 'price'", TextView.class);
    target.priceDate = Utils.findRequiredViewAsType(source, R.id.house_details_price_date, "field 'priceDate'", TextView.class);
    target.chanquan = Utils.findRequiredViewAsType(source, R.id.house_details_chanquan, "field 'chanquan'", TextView.class);
    target.zhuangxiu = Utils.findRequiredViewAsType(source, R.id.house_details_zhuangxiu, "field 'zhuangxiu'", TextView.class);
    target.jieduan = Utils.findRequiredViewAsType(source, R.id.house_details_xiaoshoujd, "field 'jieduan'", TextView.class);
    target.zhuzhai = Utils.findRequiredViewAsType(source, R.id.house_details_zhuzhai, "field 'zhuzhai'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.house_details_address, "field 'address'", TextView.class);
    target.kaipan = Utils.findRequiredViewAsType(source, R.id.house_details_kaipan, "field 'kaipan'", TextView.class);
    target.loucengZk = Utils.findRequiredViewAsType(source, R.id.house_details_loucengzk, "field 'loucengZk'", TextView.class);
    target.wuye = Utils.findRequiredViewAsType(source, R.id.house_details_wuye, "field 'wuye'", TextView.class);
    target.rongji = Utils.findRequiredViewAsType(source, R.id.house_details_rongji, "field 'rongji'", TextView.class);
    target.chewei = Utils.findRequiredViewAsType(source, R.id.house_details_chewei, "field 'chewei'", TextView.class);
    target.lvhua = Utils.findRequiredViewAsType(source, R.id.house_details_lvhua, "field 'lvhua'", TextView.class);
    target.wuyefei = Utils.findRequiredViewAsType(source, R.id.house_details_wuyefei, "field 'wuyefei'", TextView.class);
    target.mianji = Utils.findRequiredViewAsType(source, R.id.house_details_mianji, "field 'mianji'", TextView.class);
    target.zhekou = Utils.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
    target.zaishou = Utils.findRequiredViewAsType(source, R.id.zaishou, "field 'zaishou'", TextView.class);
    // From here on, the bound views have click handlers but no activity field. Each of them calls
    // the same target.onClick, so that method must tell the views apart by the view passed in, for
    // example by its id.
    view = Utils.findRequiredView(source, R.id.house_other_tx, "method 'onClick'");
    view7f0a0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_details_advister_tx, "method 'onClick'");
    view7f0a02f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_details_housetype_lin, "method 'onClick'");
    view7f0a02fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_details_periphery, "method 'onClick'");
    view7f0a0307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share view is the last clickable view. Its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view7f0a0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseDetailsActivity target = this.target;
    // Reads target into a local variable and then nulls the field before clearing, so a second
    // call to unbind hits this check and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.linearLayout = null;
    target.scrollView = null;
    target.toolbar = null;
    target.back = null;
    target.titleText = null;
    target.diagramRecy = null;
    target.userRecy = null;
    target.agentRecy = null;
    target.houseTypeRecy = null;
    target.map_lin = null;
    target.name = null;
    target.jzType = null;
    target.jzTypes = null;
    target.style = null;
    target.price = null;
    target.priceDate = null;
    target.chanquan = null;
    target.zhuangxiu = null;
    target.jieduan = null;
    target.zhuzhai = null;
    target.address = null;
    target.kaipan = null;
    target.loucengZk = null;
    target.wuye = null;
    target.rongji = null;
    target.chewei = null;
    target.lvhua = null;
    target.wuyefei = null;
    target.mianji = null;
    target.zhekou = null;
    target.zaishou = null;

    // Removing each listener drops the anonymous class that refers to the activity, so the views
    // no longer point back to it after unbind.
    view7f0a03d2.setOnClickListener(null);
    view7f0a03d2 = null;
    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
    view7f0a02f9.setOnClickListener(null);
    view7f0a02f9 = null;
    view7f0a02fe.setOnClickListener(null);
    view7f0a02fe = null;
    view7f0a0307.setOnClickListener(null);
    view7f0a0307 = null;
    view7f0a0603.setOnClickListener(null);
    view7f0a0603 = null;
  }
}
