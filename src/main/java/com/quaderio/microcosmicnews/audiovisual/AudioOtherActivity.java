/*
 * Shows a paged, pull-to-refresh list of audio items for the id and name passed in the starting
 * intent, and opens a detail screen when an item is tapped. setupView reads the extras, builds the
 * list through initView and then requests the first page. Refresh and load-more both go through
 * getAudioList, which shares the PageNum counter and the list with the adapter. A first page
 * replaces the list and later pages append to it.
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
import com.quaderio.microcosmicnews.audiovisual.adapater.AudioRecommendAdapater;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioChildEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 其他相关语音列表
 */
public class AudioOtherActivity extends BaseActivity {


    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.audio_other_recy)//列表
    PullToRefreshRecyclerView recyclerView;

    /**
     * The adapter holds a reference to list, so the rows are redrawn by changing list and then
     * calling notifyDataSetChanged.
     */
    AudioRecommendAdapater adapater;

    /**
     * A one-based page counter. It is changed before each request and read again when the reply
     * arrives to choose between replacing and appending.
     */
    int PageNum=1;
    int pageSize = 10;
    private List<AudioChildEntity> list = new ArrayList<>();

    String id;
    String name;
    @Override
    protected void setupView() {
        // Either extra may be null if the starting intent lacks it; id is passed unchanged to
        // every page request.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        customToolBar.setBackIcon(R.mipmap.back_white);
        customToolBar.setTitle(name);
        customToolBar.setTitleColor(Color.parseColor("#ffffff"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView has to run before the first request so that the adapter exists when onNext
        // calls notifyDataSetChanged.
        initView();
        getAudioList(id);

    }

    private void initView() {
        adapater = new AudioRecommendAdapater(mContext, list, R.layout.item_audio_reommend);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AudioDetailsActivity.class);
                // The tapped entry is passed both by its id and as a whole object, cast to
                // Serializable.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("bean", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 so that the reply clears the list instead of appending
                // to it.
                PageNum = 1;
                getAudioList(id);
            }
            @Override
            public void onLoadMore() {
                // For example, after pages 1 and 2 are loaded, load-more asks for page 3; if that
                // request fails, the counter goes back to 2.
                PageNum++;
                getAudioList(id);
            }
        });
    }

    private void getAudioList(String audioId){
        NetworkManager.getInstance().getAudioList(new ProgressSubscriber<NetworkResult<AudioChildEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<AudioChildEntity>>() {
            @Override
            public void onNext(NetworkResult<AudioChildEntity> result) {
                // The refresh or load-more indicator is ended on every reply, successful or not.
                RecyclerViewDismiss(recyclerView);
                if (result.isSuccess()) {
                    // For example, with pageSize 10, page 1 replaces the rows and page 3 appends
                    // up to ten more after the twenty shown.
                    if (PageNum==1){
                        list.clear();
                    }
                    list.addAll(result.getContent());
                    adapater.notifyDataSetChanged();
                } else if (PageNum > 1) {
                    PageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // On error the indicator is ended and the list is left as it was. A failed later
                // page is stepped back so the next load-more requests it again.
                RecyclerViewDismiss(recyclerView);
                if (PageNum > 1) {
                    PageNum--;
                }

            }
        }, false, ""), PageNum, pageSize,audioId);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_audio_other;
    }

}
