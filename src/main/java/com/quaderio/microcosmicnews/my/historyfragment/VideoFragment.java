/*
 * Lists the user's video history. setupView calls getContent, which asks
 * NetworkManager.findHistoryVideo with the argument "5" and passes a successful result's list to
 * setAdapater. That method puts the list into a VideoAdapter with a vertical LinearLayoutManager
 * and routes row taps to VideoDetailsActivity. Failed or unsuccessful responses change nothing on
 * screen.
 */
package com.quaderio.microcosmicnews.my.historyfragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.audiovisual.VideoDetailsActivity;
import com.quaderio.microcosmicnews.audiovisual.adapater.VideoAdapter;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class VideoFragment extends BaseFragment {


    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Reassigned on every successful load; null until one arrives.
     */
    VideoAdapter videoAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_recy;
    }

    @Override
    protected void setupView() {

        getContent();

    }

    //获取数据
    private void getContent() {
        // The ProgressSubscriber carries both callbacks; the error handler is empty, so a network
        // or server failure does nothing here.
        NetworkManager.getInstance().findHistoryVideo(new ProgressSubscriber<NetworkResult<videoBean>>
                (mContext, new SubscriberOnNextListener<NetworkResult<videoBean>>() {
            @Override
            public void onNext(NetworkResult<videoBean> o) {
                if (o.isSuccess()) {
                    setAdapater(o.getContent());
                }
            }
        }, new SubscriberOnErrorListener() {
            //服务器错误
            @Override
            public void OnError(Throwable e) {
            }
        }, true, "加载中"), "5");
    }

    /**
     * 设置列表adapater视频
     *
     * @param content
     */
    private void setAdapater(List<videoBean> content) {
        // Unlike the house and news lists, VideoAdapter takes no row layout id here.
        videoAdapter = new VideoAdapter(mContext, content);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                // Rows and entries match by index into content, so position 0 opens the first
                // video's id in VideoDetailsActivity under the key id.
                intent.putExtra("id",content.get(position).getId());
                startActivity(intent);
            }
        });


    }
}
