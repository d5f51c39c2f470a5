/*
 * Connects PublishActivity to its layout: the constructor finds the text field, image list and
 * video preview by id with type checks, then sets debounced click listeners on the back, publish,
 * camera, image and mention buttons. Every listener forwards to the activity's single onClick,
 * which branches on the view id. Each button view is kept in a field so unbind can later remove
 * its listener, and unbind can run only once.
 */
package com.quaderio.microcosmicnews.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View backView;

  private View publishView;

  private View btnCearmView;

  private View btnImageView;

  private View btnAtView;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when an id is absent or has a different view type; the quoted text names
    // the member in that error.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recy, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.vidop_img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Every button follows the same pattern: rapid repeat taps are filtered, then the tapped view
    // is passed on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'onClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cearm, "method 'onClick'");
    btnCearmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image, "method 'onClick'");
    btnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_at, "method 'onClick'");
    btnAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.recyclerView = null;
    target.img = null;

    // Removing each listener drops its reference to the activity, which the button view would
    // otherwise keep.
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    btnCearmView.setOnClickListener(null);
    btnCearmView = null;
    btnImageView.setOnClickListener(null);
    btnImageView = null;
    btnAtView.setOnClickListener(null);
    btnAtView = null;
  }
}
