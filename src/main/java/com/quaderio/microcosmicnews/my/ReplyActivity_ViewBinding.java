/*
 * Connects a ReplyActivity's header views, reply list and reply button to its fields, and routes
 * clicks on that button to ReplyActivity.onClick. The one-argument constructor looks up the views
 * in the activity's window decor view, so it has to run after the layout is set. unbind reverses
 * this: it nulls every field and detaches the click listener, and calling it a second time throws.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.lknew.widget.DynamicRichTextView;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public class ReplyActivity_ViewBinding implements Unbinder {
    private ReplyActivity target;

    /**
     * Keeps the reply button view so that unbind can still remove its listener after the
     * activity's own fields have been nulled.
     */
    private View view7f0a00db;

    @UiThread
    public ReplyActivity_ViewBinding(ReplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
        this.target = target;

        View view;
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imvUserHead, "field 'imageView'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", DynamicRichTextView.class);
        target.messaeRecy = Utils.findRequiredViewAsType(source, R.id.message_recy, "field 'messaeRecy'", PullToRefreshRecyclerView.class);
        // The button is looked up once and used twice: cast into the btnReplay field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btnReplay, "field 'btnReplay' and method 'onClick'");
        target.btnReplay = Utils.castView(view, R.id.btnReplay, "field 'btnReplay'", Button.class);
        view7f0a00db = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap should not
        // open two reply dialogs.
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
        ReplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.imageView = null;
        target.tvUserName = null;
        target.tvDateTime = null;
        target.tvContent = null;
        target.messaeRecy = null;
        target.btnReplay = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // button no longer keeps it reachable.
        view7f0a00db.setOnClickListener(null);
        view7f0a00db = null;
    }
}
