/*
 * Connects PeopleDetailsActivity's view fields to the matching views in its layout. It routes
 * clicks on the attention button and the private-letter view to the activity's onClick. It keeps
 * both clickable views so that unbind can detach their listeners. unbind also clears every field
 * it set.
 */
package com.quaderio.microcosmicnews.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public class PeopleDetailsActivity_ViewBinding implements Unbinder {
    private PeopleDetailsActivity target;

    private View attentionView;
    private View tvPrivateLetterView;

    @UiThread
    public PeopleDetailsActivity_ViewBinding(PeopleDetailsActivity activity) {
        // The decor view is used as the root, so every id is searched across the activity's whole
        // view tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PeopleDetailsActivity_ViewBinding(PeopleDetailsActivity target, View source) {
        this.target = target;

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
        target.imvUserHead = Utils.findRequiredViewAsType(source, R.id.imvUserHead, "field 'imvUserHead'", CircleImageView.class);
        // The attention view is both the btnAttention field and a click source, so it is looked up
        // once and then cast to Button.
        View view = Utils.findRequiredView(source, R.id.attention, "field 'btnAttention' and method 'onClick'");
        target.btnAttention = Utils.castView(view, R.id.attention, "field 'btnAttention'", Button.class);
        attentionView = view;
        // The click passes through ButterKnife's debouncing listener to the activity's onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // tvPrivateLetter has no matching field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tvPrivateLetter, "method 'onClick'");
        tvPrivateLetterView = view;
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
        PeopleDetailsActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.tvSign = null;
        target.tvFans = null;
        target.tvFocus = null;
        target.imvUserHead = null;
        target.btnAttention = null;
        target.toolbar = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // click callbacks after unbinding.
        attentionView.setOnClickListener(null);
        attentionView = null;
        tvPrivateLetterView.setOnClickListener(null);
        tvPrivateLetterView = null;
    }
}
