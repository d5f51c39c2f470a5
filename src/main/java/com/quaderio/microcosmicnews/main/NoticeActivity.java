package com.quaderio.microcosmicnews.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.main.adapater.NoticeAdapter;
import com.quaderio.microcosmicnews.network.bean.notice.NoticeList;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

/**
 * 公开信. Paged list of the open letters; a tap opens the letter.
 */
public class NoticeActivity extends BaseActivity {

    /**
     * The notice type of open letters.
     */
    public static final String NOTICE_TYPE_OPEN_LETTER = "1";

    CustomToolBar customToolBar;
    PullToRefreshRecyclerView recyclerView;
    NoticeAdapter adapter;

    int pageNum = 1;
    int pageSize = 10;

    public static void showOpenLetterList(Context context) {
        context.startActivity(new Intent(context, NoticeActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void setupView() {
        customToolBar = findViewById(R.id.custom_toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("公开信");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new NoticeAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(false);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getList();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        NetworkManager.getInstance().getReportNoticeList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NoticeList>>() {
            @Override
            public void onNext(NetworkResult<NoticeList> result) {
                RecyclerViewDismiss(recyclerView);
                if (!result.isSuccess()) {
                    toastMessage(result.getMessage());
                    if (pageNum != 1) {
                        pageNum--;
                    }
                    return;
                }
                if (pageNum == 1) {
                    adapter.clear();
                }
                NoticeList noticeList = result.getEntity();
                if (noticeList == null || noticeList.list == null || noticeList.list.length == 0) {
                    if (pageNum != 1) {
                        pageNum--;
                        toastMessage("没有数据了！");
                    }
                    return;
                }
                adapter.addNotice(noticeList.list);
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable t) {
                RecyclerViewDismiss(recyclerView);
                if (pageNum != 1) {
                    pageNum--;
                }
            }
        }, false, ""), NOTICE_TYPE_OPEN_LETTER, pageNum, pageSize);
    }
}
