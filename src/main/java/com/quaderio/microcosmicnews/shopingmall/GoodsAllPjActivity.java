/*
 * Shows a paged list of reviews for one goods item, filtered by a rating tab. setupView reads the
 * goods id from the intent, sets up the toolbar, the horizontal tab strip and the review list,
 * then loads page one. Every fetch goes through getContent, which sends the current evaluate
 * filter, id, pageNum and pageSize. A tab click resets pageNum to 1, and load-more increments it
 * before calling. The response handler replaces pjArr on page one and appends on later pages; when
 * a later page comes back empty, unsuccessful or with an error, it steps pageNum back so the next
 * load-more asks for the same page again.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AllpjResultEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.GoodsAllPJAdapater;
import com.quaderio.microcosmicnews.shopingmall.adapater.PjTabAdapater;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsAllPjActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    GoodsAllPJAdapater goodsPJAdapater;
    /**
     * Backing list shared with goodsPJAdapater; getContent changes it in place and then notifies
     * the adapter.
     */
    ArrayList<AllpjResultEntity> pjArr = new ArrayList<>();
    /**
     * Tab labels; a tab's position in this list selects the evaluate value in the tab click
     * handler.
     */
    ArrayList<String> tabArr = new ArrayList<>();
    @BindView(R.id.tab)
    RecyclerView tab;
    /**
     * Goods id taken from the "id" intent extra and sent unchanged with every request.
     */
    String id;
    /**
     * 1-based number of the page most recently requested; it is rolled back when that page brings
     * nothing.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Rating filter sent with each request: null for tab 0, otherwise "1", "2" or "3" for tabs 1
     * to 3.
     */
    private String evaluate;


    @Override
    protected void setupView() {
        id =getIntent().getStringExtra("id");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        customToolBar.setTitle("商品评价");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        initAdapater();
        getContent();
    }

    private void initView() {
        refreshRecyclerView.setRefreshLimitHeight(200);
        // Pull-to-refresh is disabled; load-more fetches the next page through the listener below.
        refreshRecyclerView.setPullRefreshEnabled(false);
        refreshRecyclerView.setLoadingMoreEnabled(true);
        refreshRecyclerView.displayLastRefreshTime(true);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. For example, on page 2 this asks for page 3, and
                // if page 3 is empty the handler brings pageNum back to 2.
                pageNum++;
                getContent();
            }
        });
    }

    private void initAdapater() {
        tabArr.add("全部");
        tabArr.add("好评");
        tabArr.add("一般");
        tabArr.add("差评");

        final PjTabAdapater adapater =new PjTabAdapater(mContext,tabArr,R.layout.item_order_tab);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(mContext);
        // 0 is LinearLayoutManager.HORIZONTAL, so the four tabs sit in one row.
        linearLayoutManager.setOrientation(0);
        tab.setLayoutManager(linearLayoutManager);
        tab.setAdapter(adapater);

        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped tab in the tab adapter before the new filter is loaded.
                adapater.setIndex(position);
                switch (position){
                    case 0:
                        evaluate=null;
                        break;
                    case 1:
                        evaluate="1";
                        break;
                    case 2:
                        evaluate="2";
                        break;
                    case 3:
                        evaluate="3";
                        break;

                }
                // Back to page one so the new filter's results replace the old list instead of
                // being appended.
                pageNum = 1;
                getContent();
            }
        });

        goodsPJAdapater = new GoodsAllPJAdapater(mContext,pjArr,R.layout.item_goods_all_pj);
        LinearLayoutManager layoutManager =new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setAdapter(goodsPJAdapater);
    }

    private void getContent() {
        NetworkManager.getInstance().GoodsAllPj(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<AllpjResultEntity>>() {
            @Override
            public void onNext(NetworkResult<AllpjResultEntity> result) {
                // Stops the refresh and load-more indicator whatever the result.
                RecyclerViewDismiss(refreshRecyclerView);

                if (result.isSuccess()){
                    List<AllpjResultEntity> list = result.getContent();
                    if (list != null&&list.size()!=0) {
                        // Only the first page clears the list, so later pages are appended after
                        // the existing rows.
                        if (pageNum == 1) {
                            pjArr.clear();
                        }
                        pjArr.addAll(result.getContent());
                        goodsPJAdapater.notifyDataSetChanged();
                    } else {
                        // An empty later page undoes the load-more increment; for example, pageNum
                        // 4 returns to 3.
                        if (pageNum != 1) {
                            pageNum--;
                            toastMessage("没有更多数据了");
                        } else {
                            // An empty first page means the current filter has no reviews, so the
                            // rows from the previous filter are removed.
                            pjArr.clear();
                            goodsPJAdapater.notifyDataSetChanged();
                        }
                    }

                } else if (pageNum != 1) {
                    // A failed later page is rolled back in the same way as an empty one; a failed
                    // first page leaves the list as it was.
                    pageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(refreshRecyclerView);
                // A network error is handled like a failed result: the page counter is undone for
                // later pages, and the list is left untouched.
                if (pageNum != 1) {
                    pageNum--;
                }
            }
        }, false, ""),evaluate,id,pageNum,pageSize);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_all_pj;
    }
}
