package com.quaderio.microcosmicnews.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list the mall screens bind under the app's own package. It is the androidkun
 * PullToRefreshRecyclerView (same members: addHeaderView, setPullToRefreshListener with
 * com.androidkun.callback.PullToRefreshListener, setRefreshComplete, setLoadMoreComplete,
 * setRefreshLimitHeight, setPullRefreshEnabled, setLoadingMoreEnabled, displayLastRefreshTime)
 * under another name.
 */
public class PullToRefreshRecyclerView extends com.androidkun.PullToRefreshRecyclerView {
    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
