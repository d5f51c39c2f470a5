/*
 * Shows a paged news list with pull to refresh and load more, fetching one news page per request.
 * Page 1 replaces allDate and later pages append to it; taps open a news, web or special screen
 * depending on the item type.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.maincontent.adapater.NewsAdapater1;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.follow.HomeAdverEntity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FollowFragment extends BaseFragment {
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    NewsAdapater1 adapater;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Rows shown by the adapter; they are replaced on page 1 and appended on later pages.
     */
    List<Object> allDate = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void setupView() {
        initView();
        getContent();
    }

    private void initView() {
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position is used as an index into allDate. Each of the three item types opens
                // its own screen, and any other type is ignored.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity newsBean = (HomeAdverEntity) allDate.get(position);
                    // Adverts of type 2 open nothing; others open their link in WebActivity.
                    if (newsBean.getType() == 2) {
                        return;
                    } else {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("weburl", newsBean.getLink_to());
                        intent.putExtra("id", newsBean.getId());
                        startActivity(intent);
                    }
                } else if (allDate.get(position) instanceof SpecialBean) {
                    SpecialBean newsBean = (SpecialBean) allDate.get(position);
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    intent.putExtra("specialId", newsBean.getId());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes onNext replace the list; an empty reply clears it.
                pageNum = 1;
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Rolled back in onNext if the page comes back empty or fails, and in OnError.
                pageNum++;
                getContent();
            }
        });
    }

    private void getContent() {
        try {
            NetworkManager.getInstance().findNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> result) {
                    // The refresh or load-more indicator is dismissed whatever the reply is.
                    RecyclerViewDismiss(recyclerView);
                    if (result.isSuccess()) {
                        if (result.getContent().size() != 0) {
                            // Clearing only once a non-empty reply arrives keeps the old rows on
                            // screen while a refresh is in flight.
                            if (pageNum == 1) {
                                allDate.clear();
                            }
                            allDate.addAll(result.getContent());
                            adapater.notifyDataSetChanged();
                        } else {
                            toastMessage("没有更多数据了");
                            if (pageNum == 1) {
                                allDate.clear();
                                adapater.notifyDataSetChanged();
                            }
                            // Steps the counter back so the next load-more asks for the same page
                            // again. On page 1 it drops to 0, so the next load-more requests page
                            // 1.
                            pageNum--;
                        }
                    } else if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    RecyclerViewDismiss(recyclerView);
                    // A failed refresh leaves pageNum at 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }, false, ""), pageNum, pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
