// Stand-in for the androidkun PullToRefreshRecyclerView (jcenter-only, built on the old support
// RecyclerView, which cannot take androidx adapters). An androidx RecyclerView that:
//  - shows header views above the app's adapter: setAdapter wraps the adapter in a ConcatAdapter
//    behind a header adapter, whether headers are added before or after setAdapter; the app's
//    adapter keeps its own 0-based positions; in a grid or a staggered grid each header spans the
//    whole row;
//  - pull to refresh: when enabled, a downward drag at the top of the list of at least the
//    refresh limit height (pixels) posts listener.onRefresh() on release;
//  - load more: when enabled, a scroll that stops at the bottom calls onLoadMoare(); onLoadMoare()
//    (also called by the app itself) posts listener.onLoadMore() unless a load is running;
//  - setRefreshComplete()/setLoadMoreComplete() end the running refresh / load.
//  - onRefresh() (called by the app before it reloads) only marks a refresh as running.
// Callbacks are posted to the main looper. No refresh header animation or footer is drawn.
package com.androidkun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.androidkun.callback.PullToRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PullToRefreshRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE_BASE = 0x7f0000;

    private final HeaderAdapter headerAdapter = new HeaderAdapter();
    private PullToRefreshListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int refreshLimitHeight;
    private float downY;
    private boolean pulling;
    private boolean scrolledDown;

    public PullToRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshLimitHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    scrolledDown = true;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && scrolledDown) {
                    scrolledDown = false;
                    if (loadingMoreEnabled && !canScrollVertically(1)) {
                        onLoadMoare();
                    }
                }
            }
        });
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void displayLastRefreshTime(boolean display) {
        // No refresh header is drawn, so there is no time to show.
    }

    public void setRefreshLimitHeight(int height) {
        refreshLimitHeight = height;
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshComplete() {
        refreshing = false;
    }

    public void setLoadMoreComplete() {
        loadingMore = false;
    }

    /** Marks the list as refreshing, as a pull would (no header is drawn); the caller loads the data. */
    public void onRefresh() {
        refreshing = true;
    }

    public void addHeaderView(View view) {
        headerAdapter.add(view);
    }

    public void onLoadMoare() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
        } else {
            super.setAdapter(new ConcatAdapter(headerAdapter, adapter));
        }
        spanHeaders();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        spanHeaders();
    }

    /** In a grid, each header takes a whole row; the app's own lookup sees its own positions. */
    private void spanHeaders() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
        if (own instanceof HeaderSpanLookup) {
            return;
        }
        grid.setSpanSizeLookup(new HeaderSpanLookup(grid, own));
    }

    private class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup own;

        HeaderSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup own) {
            this.grid = grid;
            this.own = own;
        }

        @Override
        public int getSpanSize(int position) {
            int headers = headerAdapter.getItemCount();
            if (position < headers) {
                return grid.getSpanCount();
            }
            return own.getSpanSize(position - headers);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullRefreshEnabled && !refreshing && ev.getY() > downY && !canScrollVertically(-1)) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && ev.getY() - downY >= refreshLimitHeight && !refreshing) {
                    startRefresh();
                }
                pulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        refreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    /** Shows the header views, one view type each, in the order they were added. */
    private static class HeaderAdapter extends Adapter<ViewHolder> {
        private final List<View> headers = new ArrayList<>();

        void add(View view) {
            headers.add(view);
            notifyItemInserted(headers.size() - 1);
        }

        @Override
        public int getItemViewType(int position) {
            return HEADER_TYPE_BASE + position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = headers.get(viewType - HEADER_TYPE_BASE);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (parent instanceof RecyclerView
                    && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams full =
                        new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                full.setFullSpan(true);
                view.setLayoutParams(full);
            } else {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return headers.size();
        }
    }
}
