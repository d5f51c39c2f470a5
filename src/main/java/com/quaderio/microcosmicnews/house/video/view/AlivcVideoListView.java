/*
 * A SwipeRefreshLayout wraps a vertical RecyclerView whose PagerSnapHelper makes each swipe settle
 * on one page. The items list is the adapter's only data: setData replaces it, addMoreData appends
 * to it, and the static helpers read video fields from either item class. Every page change goes
 * through selectPosition. It stores currentPosition, reports it and, on the last page, asks once
 * for more. It does not ask again until setData, addMoreData or loadFailure clears the loadingMore
 * flag.
 */
package com.quaderio.microcosmicnews.house.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaderio.microcosmicnews.network.bean.house.VideoListHouseEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen vertical video pages, one video per page, snapping page by page. Pulling down on the
 * first page asks the listener to refresh; reaching the last page asks it for more. Each page shows
 * the video's cover, title and author; the page that settles in view is reported to the
 * OnPageSelectedListener (the play view plays it).
 * Items are VideoListHouseEntity (house videos) or LittleMineVideoInfo.VideoListBean.
 */
public class AlivcVideoListView extends FrameLayout {

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Package-private, so only classes in this package can listen for page changes.
     */
    interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * Held as Object because it mixes two unrelated item classes; the adapter and the helpers
     * choose a branch with instanceof.
     */
    private final List<Object> items = new ArrayList<>();
    private final PageAdapter adapter = new PageAdapter();
    private OnRefreshDataListener refreshDataListener;
    private OnPageSelectedListener pageSelectedListener;
    /**
     * -1 means no page has been selected yet. setData resets it, so the first page is reported
     * again even if it was already current.
     */
    private int currentPosition = -1;
    /**
     * Stops onLoadMore from being called again while a request is pending. The caller must answer
     * with setData, addMoreData or loadFailure, or no further load is ever requested.
     */
    private boolean loadingMore;

    public AlivcVideoListView(Context context) {
        this(context, null);
    }

    public AlivcVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // The list runs vertically and is not reversed. With the snap helper and full-height
        // pages, each scroll settles on exactly one page.
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no listener the spinner is stopped at once, since nothing would ever call
                // setData or loadFailure to stop it.
                if (refreshDataListener != null) {
                    refreshDataListener.onRefresh();
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Pages are reported only when scrolling stops.
                // findFirstCompletelyVisibleItemPosition returns NO_POSITION when no page is fully
                // in view, and selectPosition ignores that value.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.refreshDataListener = listener;
    }

    void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    /**
     * Replaces every page and goes back to the first one.
     */
    public void setData(List<?> list) {
        // Ends any pull-to-refresh spinner and any pending load-more as well, since new data
        // answers both.
        refreshLayout.setRefreshing(false);
        loadingMore = false;
        items.clear();
        if (list != null) items.addAll(list);
        adapter.notifyDataSetChanged();
        // Reset before selecting, so selectPosition does not skip page 0 when it was already
        // current. With a one-item list that call also triggers onLoadMore at once, because page 0
        // is then the last page.
        currentPosition = -1;
        recyclerView.scrollToPosition(0);
        // For an empty list, -1 equals RecyclerView.NO_POSITION, so selectPosition returns at once
        // and neither a page nor a load-more is reported.
        selectPosition(items.isEmpty() ? -1 : 0);
    }

    /**
     * Adds pages after the last one.
     */
    public void addMoreData(List<?> list) {
        loadingMore = false;
        // The flag is cleared before the empty check, so even an empty answer lets a later
        // selection of the last page request again.
        if (list == null || list.isEmpty()) return;
        int start = items.size();
        items.addAll(list);
        // Only the inserted range is announced, so the current pages and currentPosition stay as
        // they are: with 10 items and 5 added, the range starts at 10 with a count of 5.
        adapter.notifyItemRangeInserted(start, list.size());
    }

    /**
     * Ends a running refresh or load without changing the pages.
     */
    public void loadFailure() {
        refreshLayout.setRefreshing(false);
        loadingMore = false;
    }

    public List<Object> getItems() {
        return items;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Shows the given page at once (as a settled swipe would).
     */
    public void moveTo(int position) {
        // Positions outside the list are ignored without any report.
        if (position < 0 || position >= items.size()) return;
        recyclerView.scrollToPosition(position);
        selectPosition(position);
    }

    private void selectPosition(int position) {
        // Selecting the current page again does nothing, so a swipe that settles back on the same
        // page causes no second report.
        if (position == RecyclerView.NO_POSITION || position == currentPosition) return;
        currentPosition = position;
        if (position >= 0 && pageSelectedListener != null) {
            pageSelectedListener.onPageSelected(position);
        }
        // Load-more is requested only when the selected page is the last one. With 10 items,
        // settling on position 9 sets loadingMore and calls onLoadMore once.
        if (position >= 0 && position == items.size() - 1 && !loadingMore && refreshDataListener != null) {
            loadingMore = true;
            refreshDataListener.onLoadMore();
        }
    }

    /**
     * Package-level so other classes in the package can get a page's video address; it returns
     * null for any other item type.
     */
    static String videoUrl(Object item) {
        if (item instanceof VideoListHouseEntity) return ((VideoListHouseEntity) item).getVideo_url();
        if (item instanceof LittleMineVideoInfo.VideoListBean) return ((LittleMineVideoInfo.VideoListBean) item).getFileUrl();
        return null;
    }

    private static String title(Object item) {
        if (item instanceof VideoListHouseEntity) return ((VideoListHouseEntity) item).getTitle();
        if (item instanceof LittleMineVideoInfo.VideoListBean) return ((LittleMineVideoInfo.VideoListBean) item).getTitle();
        return "";
    }

    private static String author(Object item) {
        if (item instanceof VideoListHouseEntity) {
            VideoListHouseEntity e = (VideoListHouseEntity) item;
            // With a company, the author line is the name, a middle dot and the company, e.g. "A ·
            // B". A null or empty company leaves the name alone.
            return e.getCompany() == null || e.getCompany().isEmpty() ? e.getName() : e.getName() + " · " + e.getCompany();
        }
        if (item instanceof LittleMineVideoInfo.VideoListBean) {
            LittleMineVideoInfo.VideoListBean.UserBean user = ((LittleMineVideoInfo.VideoListBean) item).getUser();
            // A video without a user shows an empty author line.
            return user == null ? "" : user.getUserName();
        }
        return "";
    }

    private static String cover(Object item) {
        if (item instanceof VideoListHouseEntity) return ((VideoListHouseEntity) item).getPhoto_url();
        if (item instanceof LittleMineVideoInfo.VideoListBean) return ((LittleMineVideoInfo.VideoListBean) item).getCoverUrl();
        return null;
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout page = new FrameLayout(context);
            // MATCH_PARENT in both directions makes each page fill the list, so one page shows per
            // screen.
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setBackgroundColor(Color.BLACK);
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            int pad = DensityUtils.dip2px(context, 16);
            // The bottom padding is three times the others, which lifts the author and title
            // further from the bottom edge.
            texts.setPadding(pad, pad, pad, pad * 3);
            TextView author = new TextView(context);
            author.setTextColor(Color.WHITE);
            author.setTextSize(16);
            TextView title = new TextView(context);
            title.setTextColor(Color.WHITE);
            title.setTextSize(14);
            texts.addView(author);
            texts.addView(title);
            page.addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return new PageHolder(page, cover, author, title);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            Object item = items.get(position);
            holder.author.setText(author(item));
            holder.title.setText(title(item));
            String url = cover(item);
            // Holders are reused, so a page without a cover clears the image. Otherwise a recycled
            // holder would still show the previous item's cover.
            if (url != null && !url.isEmpty()) {
                GlideUtils.loadImageView(holder.itemView.getContext(), url, holder.cover);
            } else {
                holder.cover.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Keeps direct references to the three views made in onCreateViewHolder, so binding needs no
     * id lookups.
     */
    private static class PageHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView author;
        final TextView title;

        PageHolder(View itemView, ImageView cover, TextView author, TextView title) {
            super(itemView);
            this.cover = cover;
            this.author = author;
            this.title = title;
        }
    }
}
