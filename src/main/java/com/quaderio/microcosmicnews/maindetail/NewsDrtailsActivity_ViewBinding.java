/*
 * Binds the news detail layout's views onto fields of a NewsDrtailsActivity and sends clicks on
 * four views to that activity's onClick. The two-argument constructor finds each view by id under
 * a root view and stores it on the target. It also attaches debounced click listeners, keeping the
 * clicked views here so they can be detached later. unbind clears the fields and listeners; a
 * second call to it throws.
 */
package com.quaderio.microcosmicnews.maindetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class NewsDrtailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks a binding that is already
   * released.
   */
  private NewsDrtailsActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity gets no field for these four
   * views.
   */
  private View zanLinView;
  private View isCollectionIglinView;
  private View shareLinView;
  private View liveingViewView;

  public NewsDrtailsActivity_ViewBinding(NewsDrtailsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDrtailsActivity_ViewBinding(final NewsDrtailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error message.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newdetails_recy, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'title'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.details_user_img, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.details_publish_name, "field 'userName'", TextView.class);
    target.dateOrCompany = Utils.findRequiredViewAsType(source, R.id.newdetails_date_company, "field 'dateOrCompany'", TextView.class);
    target.collcetionIg = Utils.findRequiredViewAsType(source, R.id.isCollection_ig, "field 'collcetionIg'", ImageView.class);
    target.laiyuan = Utils.findRequiredViewAsType(source, R.id.newdetails_laiyuan, "field 'laiyuan'", TextView.class);
    target.zeren = Utils.findRequiredViewAsType(source, R.id.newdetails_zeren, "field 'zeren'", TextView.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zanImg'", ImageView.class);
    target.webLin = Utils.findRequiredViewAsType(source, R.id.webLin, "field 'webLin'", LinearLayout.class);
    target.liveingLin = Utils.findRequiredViewAsType(source, R.id.liveing_lin, "field 'liveingLin'", LinearLayout.class);
    target.recommendRecy = Utils.findRequiredViewAsType(source, R.id.recommend_recy, "field 'recommendRecy'", RecyclerView.class);
    target.recommendLin = Utils.findRequiredViewAsType(source, R.id.recommend_lin, "field 'recommendLin'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
    // The description string is used only in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.zan_lin, "method 'onClick'");
    zanLinView = view;
    // Butter Knife's debouncing listener ignores clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same onClick, so the activity must tell the views apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.isCollection_iglin, "method 'onClick'");
    isCollectionIglinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_lin, "method 'onClick'");
    shareLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveing_view, "method 'onClick'");
    liveingViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDrtailsActivity target = this.target;
    // Only a prior unbind leaves target null, so this catches a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields read as null, so code that runs later must not use them.
    target.customToolBar = null;
    target.recyclerView = null;
    target.title = null;
    target.userImg = null;
    target.userName = null;
    target.dateOrCompany = null;
    target.collcetionIg = null;
    target.laiyuan = null;
    target.zeren = null;
    target.zanImg = null;
    target.webLin = null;
    target.liveingLin = null;
    target.recommendRecy = null;
    target.recommendLin = null;
    target.mLayout = null;

    // Each listener holds the activity through target; removing them drops those references from
    // the views.
    zanLinView.setOnClickListener(null);
    zanLinView = null;
    isCollectionIglinView.setOnClickListener(null);
    isCollectionIglinView = null;
    shareLinView.setOnClickListener(null);
    shareLinView = null;
    liveingViewView.setOnClickListener(null);
    liveingViewView = null;
  }
}
