/*
 * Rolls one-line headlines with a Runnable that reposts itself on a main-thread Handler. Each run
 * moves position to the next headline, shows it sliding up into place, and posts itself again
 * three seconds later. The scrolling flag and the attach and detach overrides decide whether that
 * chain runs. startScroll and onAttachedToWindow clear any pending run before posting, so only one
 * chain exists.
 */
package com.quaderio.microcosmicnews.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line headline ticker: an optional icon, an optional "热点" label, then the headlines, which
 * roll upward one after another every three seconds while scrolling is on.
 */
public class ScrollBanner extends LinearLayout {

    private static final long INTERVAL = 3000;

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView textView;
    private final List<String> list = new ArrayList<>();
    /**
     * Bound to the main looper so the Runnable can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int position;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Ends the chain once scrolling is off or the list is empty; the empty check also
            // keeps the modulo below from dividing by zero.
            if (!scrolling || list.isEmpty()) {
                return;
            }
            // Wraps after the last headline: with 3 headlines the positions go 0, 1, 2, 0.
            position = (position + 1) % list.size();
            textView.setText(list.get(position));
            // The text starts one of its own heights below its place and rises into it over 300
            // ms.
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
            animation.setDuration(300);
            textView.startAnimation(animation);
            // Reposting from inside run keeps the ticker going until stopScroll or detach removes
            // it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollBanner(Context context) {
        this(context, null);
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(10);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(40));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(20));
        imageParams.rightMargin = dp(8);
        imageView.setAdjustViewBounds(true);
        addView(imageView, imageParams);

        titleView = new TextView(context);
        titleView.setText("热点");
        titleView.setTextColor(Color.parseColor("#E5322D"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setVisibility(GONE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.rightMargin = dp(8);
        addView(titleView, titleParams);

        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the headline all the space the icon and label leave, so
        // long text ends in an ellipsis.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the headlines and shows the first one.
     */
    public void setList(List<String> headlines) {
        list.clear();
        if (headlines != null) {
            list.addAll(headlines);
        }
        position = 0;
        // A running chain is not reset here; its next tick moves on from the first headline.
        textView.setText(list.isEmpty() ? "" : list.get(0));
    }

    /**
     * Shows an icon before the headlines.
     */
    public void setImg(int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
    }

    /**
     * Shows the "热点" label before the headlines.
     */
    public void setTitleVisble() {
        titleView.setVisibility(VISIBLE);
    }

    /**
     * Starts rolling the headlines; a second call restarts the interval.
     */
    public void startScroll() {
        scrolling = true;
        handler.removeCallbacks(next);
        // With one headline or none there is nothing to roll, so no run is posted.
        if (list.size() > 1) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    public void stopScroll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Scrolling stays set, so a later reattach resumes the ticker.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if startScroll was called and stopScroll was not called after it.
        if (scrolling && list.size() > 1) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, INTERVAL);
        }
    }
}
