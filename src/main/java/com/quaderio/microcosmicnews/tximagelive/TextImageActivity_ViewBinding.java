/*
 * Connects TextImageActivity to its layout. It looks up the toolbar, search box and list into the
 * activity's fields, and routes clicks on the clear and search views to its onClick through
 * debouncing listeners. unbind undoes all of this once; a second call throws.
 */
package com.quaderio.microcosmicnews.tximagelive;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class TextImageActivity_ViewBinding implements Unbinder {
  private TextImageActivity target;

  private View editDeleteAllView;

  private View searchTxView;

  public TextImageActivity_ViewBinding(TextImageActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TextImageActivity_ViewBinding(final TextImageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is absent or of the wrong type, with the message
    // naming the field.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search'", EditText.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_delete_all, "method 'onClick'");
    editDeleteAllView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tx, "method 'onClick'");
    searchTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TextImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind hits the check above.
    this.target = null;

    target.customToolBar = null;
    target.search = null;
    target.refreshRecyclerView = null;

    // The listeners are detached so these views no longer reference the activity.
    editDeleteAllView.setOnClickListener(null);
    editDeleteAllView = null;
    searchTxView.setOnClickListener(null);
    searchTxView = null;
  }
}
