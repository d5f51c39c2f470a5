package com.quaderio.microcosmicnews.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list layout whose own scrolling can be switched off, so that an outer scroll view
 * moves the whole page.
 */
public class LayoutManager extends LinearLayoutManager {

    private boolean canScroll = true;

    public LayoutManager(Context context) {
        super(context);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}
