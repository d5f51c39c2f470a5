/*
 * Binds RenovationActivity's four RecyclerView fields to layout ids and routes clicks on the back
 * view to its onClick, then releases them in unbind. Each field lookup throws if the id is missing
 * or the view is not a RecyclerView. The back view has no field in the activity, so it is kept
 * only here, for unbind to detach its listener, and a second unbind call throws
 * IllegalStateException.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class RenovationActivity_ViewBinding implements Unbinder {
  private RenovationActivity target;

  private View backClickView;

  public RenovationActivity_ViewBinding(RenovationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenovationActivity_ViewBinding(final RenovationActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.renovation_recy1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.renovation_recy2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.renovation_recy3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.renovation_content_recy, "field 'recyclerViewContent'", RecyclerView.class);
    // Looked up as a plain View with no cast, since only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenovationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerViewContent = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
