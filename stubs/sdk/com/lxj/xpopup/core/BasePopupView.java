// Stand-in for XPopup's popup base view (jcenter/JitPack-only). The subclass's layout
// (getImplLayoutId()) is inflated into the popup when it is constructed, so findViewById works from
// the subclass constructor on. show() adds the popup over the Activity's content: below the anchor
// view (XPopup.Builder.atView), its layout hanging from the anchor, when one is given, else
// centred over the whole content, with a dim
// background when hasShadowBg; onCreate() runs once, at the first show(). A tap on the dim area
// dismisses when dismissOnTouchOutside, else passes through to the views below when clickThrough.
// dismiss() removes it again; isShow() tells whether it is showing.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private View implView;
    private View atView;
    private boolean hasShadowBg = true;
    private boolean dismissOnTouchOutside = true;
    private boolean clickThrough;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            implView = LayoutInflater.from(context).inflate(layoutId, this, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    implView.getLayoutParams() != null ? implView.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            addView(implView, lp);
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Called by XPopup.Builder.asCustom. */
    public void setPopupOptions(View atView, boolean hasShadowBg, boolean dismissOnTouchOutside, boolean clickThrough) {
        this.atView = atView;
        this.hasShadowBg = hasShadowBg;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.clickThrough = clickThrough;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return this;
        }
        if (!created) {
            created = true;
            onCreate();
        }
        int top = 0;
        if (atView != null) {
            int[] anchor = new int[2];
            int[] host = new int[2];
            atView.getLocationInWindow(anchor);
            content.getLocationInWindow(host);
            top = Math.max(0, anchor[1] + atView.getHeight() - host[1]);
        }
        if (implView != null) {
            // Below an anchor the layout hangs from the top; without one it is centred.
            ((FrameLayout.LayoutParams) implView.getLayoutParams()).gravity =
                    atView != null ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
        }
        setBackgroundColor(hasShadowBg ? Color.argb(0x66, 0, 0, 0) : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = top;
        content.addView(this, lp);
        showing = true;
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (implView != null) {
            Rect r = new Rect();
            implView.getHitRect(r);
            if (r.contains((int) event.getX(), (int) event.getY())) {
                return true; // inside the popup's own layout
            }
        }
        if (dismissOnTouchOutside) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return !clickThrough;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
