/*
 * Binds fourteen view fields of SearchActivity by id and attaches click handlers to five views.
 * Each of the five handlers forwards the clicked view to the activity's single onClick method. The
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after it nulls the activity's fields. unbind may run only once.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These five references exist only so unbind can remove the click listeners. The activity holds
   * no field for the search_tx view.
   */
  private View newsTxView;

  private View specialTxView;

  private View audioTxView;

  private View videoTxView;

  private View searchTxView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found as a plain View first and then cast into
    // the typed field, so the same instance gets both the field and the listener.
    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search'", EditText.class);
    target.noContentError = Utils.findRequiredViewAsType(source, R.id.lin_no_content_error, "field 'noContentError'", LinearLayout.class);
    target.recydefult = Utils.findRequiredViewAsType(source, R.id.search_recy_defult, "field 'recydefult'", PullToRefreshRecyclerView.class);
    target.recyCount = Utils.findRequiredViewAsType(source, R.id.search_recy_count, "field 'recyCount'", PullToRefreshRecyclerView.class);
    target.contentLin = Utils.findRequiredViewAsType(source, R.id.content_lin, "field 'contentLin'", LinearLayout.class);
    target.recyContent = Utils.findRequiredViewAsType(source, R.id.search_recy_content, "field 'recyContent'", PullToRefreshRecyclerView.class);
    // The lookup fails if news_tx is absent. The description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.news_tx, "field 'newsTx' and method 'onClick'");
    target.newsTx = Utils.castView(view, R.id.news_tx, "field 'newsTx'", TextView.class);
    newsTxView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The *_lin views are bound as plain Views with no listener; only the *_tx views are
    // clickable.
    target.newsIndex = Utils.findRequiredView(source, R.id.news_lin, "field 'newsIndex'");
    view = Utils.findRequiredView(source, R.id.special_tx, "field 'specialTx' and method 'onClick'");
    target.specialTx = Utils.castView(view, R.id.special_tx, "field 'specialTx'", TextView.class);
    specialTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.specialIndex = Utils.findRequiredView(source, R.id.special_lin, "field 'specialIndex'");
    view = Utils.findRequiredView(source, R.id.audio_tx, "field 'audioTx' and method 'onClick'");
    target.audioTx = Utils.castView(view, R.id.audio_tx, "field 'audioTx'", TextView.class);
    audioTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audioIndex = Utils.findRequiredView(source, R.id.audio_lin, "field 'audioIndex'");
    view = Utils.findRequiredView(source, R.id.video_tx, "field 'videoTx' and method 'onClick'");
    target.videoTx = Utils.castView(view, R.id.video_tx, "field 'videoTx'", TextView.class);
    videoTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoIndex = Utils.findRequiredView(source, R.id.video_lin, "field 'videoIndex'");
    // search_tx gets a listener but no activity field, so it is stored only in searchTxView.
    view = Utils.findRequiredView(source, R.id.search_tx, "method 'onClick'");
    searchTxView = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.noContentError = null;
    target.recydefult = null;
    target.recyCount = null;
    target.contentLin = null;
    target.recyContent = null;
    target.newsTx = null;
    target.newsIndex = null;
    target.specialTx = null;
    target.specialIndex = null;
    target.audioTx = null;
    target.audioIndex = null;
    target.videoTx = null;
    target.videoIndex = null;

    // Listeners are removed after the fields are cleared. Each stored view is non-null here,
    // because the constructor either set all five or threw.
    newsTxView.setOnClickListener(null);
    newsTxView = null;
    specialTxView.setOnClickListener(null);
    specialTxView = null;
    audioTxView.setOnClickListener(null);
    audioTxView = null;
    videoTxView.setOnClickListener(null);
    videoTxView = null;
    searchTxView.setOnClickListener(null);
    searchTxView = null;
  }
}
