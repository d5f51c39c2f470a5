/*
 * Shows the full hot album list page by page in a pull-to-refresh list, opened from the hot row's
 * link in AudioFragment. setupView reads the intent extras, sets the toolbar title from "name",
 * binds the adapter to list, and loads page 1. Refresh resets pageNum to 1 so that the response
 * replaces the list, while load-more increments pageNum first so that the response is appended.
 * When a later page comes back empty, unsuccessful or failed, pageNum is rolled back, so the next
 * load-more asks for the same page again.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.audiovisual.adapater.AudioHotOtherAdapater;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioAlbumEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class AudioHotOtherActivity extends BaseActivity {

    @BindView(R.id.audio_other_recy)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    private String id;
    private String name;
    /**
     * Current page, starting at 1. It is raised before a load-more request and lowered again when
     * that page yields nothing, and it is never lowered below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    AudioHotOtherAdapater adapater;
    /**
     * The same instance the adapter was built with; it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    List<AudioAlbumEntity> list = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_audio_other;
    }

    @Override
    protected void setupView() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        customToolBar.setBackIcon(R.mipmap.back_white);
        customToolBar.setTitle(name);
        customToolBar.setTitleColor(Color.parseColor("#ffffff"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initArray();
        getAudioHotList();
    }

    private void initArray() {
        adapater = new AudioHotOtherAdapater(mContext, list, R.layout.item_audio_reommend);
        LinearLayoutManager mgr = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mgr);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent =new Intent(mContext, AudioDetailsActivity.class);
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("bean", list.get(position));
                startActivity(intent);
            }
        });
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // With pageNum at 1, the success branch clears the list before adding the results,
                // so the refresh replaces the old rows.
                pageNum = 1;
                getAudioHotList();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, because getAudioHotList reads pageNum when it
                // builds the call.
                pageNum++;
                getAudioHotList();
            }
        });
    }

    private void getAudioHotList() {
        NetworkManager.getInstance().getAudioHotList(
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<AudioAlbumEntity>>() {
                    @Override
                    public void onNext(NetworkResult<AudioAlbumEntity> data) {
                        // RecyclerViewDismiss runs before any branch, so it runs for every
                        // delivered result, and OnError calls it as well.
                        RecyclerViewDismiss(recyclerView);
                        if (data.isSuccess()) {
                            if (data.getContent().size() != 0) {
                                // For example, a refresh at page 1 clears and refills the list,
                                // while a load-more at page 3 appends 10 more rows.
                                if (pageNum == 1) {
                                    list.clear();
                                }
                                list.addAll(data.getContent());
                                adapater.notifyDataSetChanged();
                            } else {
                                // For example, if page 3 comes back empty, pageNum returns to 2,
                                // so the next load-more requests page 3 again.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                toastMessage("没有更多数据了");
                            }

                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        // The same rollback as for an empty page, so a failed load-more can be
                        // retried with the same page number.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        RecyclerViewDismiss(recyclerView);
                    }
                }, true, ""), pageNum, pageSize);
    }

}
