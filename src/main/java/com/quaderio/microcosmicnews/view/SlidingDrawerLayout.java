package com.quaderio.microcosmicnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A panel at the bottom of the screen that stays hidden until show() slides it up with what it
 * holds.
 */
public class SlidingDrawerLayout extends FrameLayout {

    private boolean showing;

    public SlidingDrawerLayout(Context context) {
        this(context, null);
    }

    public SlidingDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Makes the panel visible, sliding it up from the bottom edge.
     */
    public void show() {
        showing = true;
        setVisibility(VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        startAnimation(animation);
    }
}
