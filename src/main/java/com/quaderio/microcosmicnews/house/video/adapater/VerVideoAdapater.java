package com.quaderio.microcosmicnews.house.video.adapater;

import android.content.Context;
import android.view.View;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.VideoListHouseEntity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class VerVideoAdapater extends BaseRecyclerViewPostionAdapter<VideoListHouseEntity> {
    /**
     * Players are stored at their adapter position; a recycled holder's player moves to its new position.
     * Positions whose player has been rebound elsewhere hold null.
     */
    ArrayList<StandardGSYVideoPlayer> arrayList = new ArrayList<>();
    public VerVideoAdapater(Context context, List list, int layoutResId) {
        super(context, list, layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoListHouseEntity item, int position) {
        StandardGSYVideoPlayer video = (StandardGSYVideoPlayer) holder.getView(R.id.Video_v);
        int oldIndex = arrayList.indexOf(video);
        if (oldIndex >= 0) {
            arrayList.set(oldIndex, null);
        }
        while (arrayList.size() <= position) {
            arrayList.add(null);
        }
        arrayList.set(position, video);
        //隐藏title
        video.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回键
        video.getBackButton().setVisibility(View.GONE);

        video.getTitleTextView().setVisibility(View.GONE);
        //隐藏全屏按键
        video.getFullscreenButton().setVisibility(View.GONE);

        video.setAutoFullWithSize(true);
        video.setReleaseWhenLossAudio(false);
        video.setShowFullAnimation(true);

        //禁止滑动调整
        video.setIsTouchWiget(false);

        // The title is passed empty because the title view is hidden above.
        video.setUpLazy(item.getVideo_url(), true, null, null, "");

    }

    /**
     * Reads by adapter position. The index must not exceed the highest position bound since the last
     * ArrayListClear, or get throws IndexOutOfBoundsException.
     */
    public StandardGSYVideoPlayer getStand(int position){

        return arrayList.get(position);
    }

    public void ArrayListClear(){

        arrayList.clear();
    }
}
