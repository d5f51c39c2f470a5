/*
 * Connects IDSettingActivity's fields to views by id and routes clicks on its five rows to the
 * activity's onClick, which tells them apart by view id. Each clickable row's view is also kept in
 * a field here so that unbind can later remove its listener; the toolbar and status texts are only
 * looked up. unbind clears every field it set, then detaches the click listeners, and may run only
 * once.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class IDSettingActivity_ViewBinding implements Unbinder {
    private IDSettingActivity target;

    private View forgetView;
    private View bindPhoneView;
    private View bindWeixinView;
    private View bindQqView;
    private View bindSinaView;

    public IDSettingActivity_ViewBinding(IDSettingActivity target) {
        // With no source view given, the search covers the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public IDSettingActivity_ViewBinding(final IDSettingActivity target, View source) {
        this.target = target;

        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        View view;
        // findRequiredView throws if the id is absent, and castView then throws if the view is not
        // a LinearLayout; both name the field in the message.
        view = Utils.findRequiredView(source, R.id.forget_pass, "field 'forgetLin' and method 'onClick'");
        target.forgetLin = Utils.castView(view, R.id.forget_pass, "field 'forgetLin'", LinearLayout.class);
        forgetView = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
        // double tap opens one screen or starts one authorization, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same pattern repeats for each row, and all five listeners call the same onClick.
        view = Utils.findRequiredView(source, R.id.bind_phone, "field 'bindPhoneLin' and method 'onClick'");
        target.bindPhoneLin = Utils.castView(view, R.id.bind_phone, "field 'bindPhoneLin'", LinearLayout.class);
        bindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_wexin, "field 'bindWeixinLin' and method 'onClick'");
        target.bindWeixinLin = Utils.castView(view, R.id.bind_wexin, "field 'bindWeixinLin'", LinearLayout.class);
        bindWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_qq, "field 'bindQQLin' and method 'onClick'");
        target.bindQQLin = Utils.castView(view, R.id.bind_qq, "field 'bindQQLin'", LinearLayout.class);
        bindQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_sina, "field 'bindSinaLin' and method 'onClick'");
        target.bindSinaLin = Utils.castView(view, R.id.bind_sina, "field 'bindSinaLin'", LinearLayout.class);
        bindSinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Status labels take no clicks, so only their fields are filled.
        target.passState = Utils.findRequiredViewAsType(source, R.id.pass_state, "field 'passState'", TextView.class);
        target.phoneState = Utils.findRequiredViewAsType(source, R.id.phone_state, "field 'phoneState'", TextView.class);
        target.weixinState = Utils.findRequiredViewAsType(source, R.id.weixin_state, "field 'weixinState'", TextView.class);
        target.qqState = Utils.findRequiredViewAsType(source, R.id.qq_state, "field 'qqState'", TextView.class);
        target.weiboState = Utils.findRequiredViewAsType(source, R.id.weibo_state, "field 'weiboState'", TextView.class);
    }

    @Override
    public void unbind() {
        IDSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of working on fields that are
        // already null.
        this.target = null;

        target.customToolBar = null;
        target.forgetLin = null;
        target.bindPhoneLin = null;
        target.bindWeixinLin = null;
        target.bindQQLin = null;
        target.bindSinaLin = null;
        target.passState = null;
        target.phoneState = null;
        target.weixinState = null;
        target.qqState = null;
        target.weiboState = null;

        // Removing the listeners ends the link from each row back to the activity's onClick.
        forgetView.setOnClickListener(null);
        forgetView = null;
        bindPhoneView.setOnClickListener(null);
        bindPhoneView = null;
        bindWeixinView.setOnClickListener(null);
        bindWeixinView = null;
        bindQqView.setOnClickListener(null);
        bindQqView = null;
        bindSinaView.setOnClickListener(null);
        bindSinaView = null;
    }
}
