// Stand-in for the androidkun PullToRefreshRecyclerView listener (the library is jcenter-only and
// built on the old support RecyclerView): told when the user pulls to refresh or reaches the end.
package com.androidkun.callback;

public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
