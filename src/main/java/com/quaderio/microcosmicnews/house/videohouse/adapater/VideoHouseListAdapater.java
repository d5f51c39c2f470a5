/*
 * Binds each VideoListHouseEntity in the list to one row: the poster's circular photo, name,
 * company and a relative creation time, a still image for the video, the title, and a call button.
 * The base adapter supplies the holder and position, and convert only fills the views and wires
 * the click.
 */
package com.quaderio.microcosmicnews.house.videohouse.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.VideoListHouseEntity;
import com.quaderio.microcosmicnews.utils.CallUtils;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.util.List;

public class VideoHouseListAdapater extends BaseRecyclerViewPostionAdapter<VideoListHouseEntity> {


    public VideoHouseListAdapater(Context context, List<VideoListHouseEntity> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final VideoListHouseEntity item, final int postion) {
        ImageView user_photo = (ImageView) holder.getView(R.id.user_photo);
        TextView user_name = (TextView) holder.getView(R.id.user_name);
        TextView date = (TextView) holder.getView(R.id.date);

        ImageView call = (ImageView) holder.getView(R.id.call);
        ImageView img = (ImageView) holder.getView(R.id.img);
        TextView content = (TextView) holder.getView(R.id.content);
        TextView company = (TextView) holder.getView(R.id.commpany);
        GlideUtils.loadCiclreImageView(mContext, item.getPhoto_url(), user_photo);
        // getCreate_date must not be null; TimeUtils turns its millisecond time into the displayed
        // text.
        date.setText(TimeUtils.getTimeFormatText(item.getCreate_date().getTime()));
        company.setText(item.getCompany());
        user_name.setText(item.getName());
        // The query string is appended to the video URL so the image loader fetches a JPEG
        // snapshot frame instead of the video file itself.
        GlideUtils.loadImageView(mContext, item.getVideo_url() + "?x-oss-process=video/snapshot,t_1,f_jpg,w_750,h_0,m_fast", img);
        content.setText(item.getTitle());
        // A new listener is set on every bind and replaces the previous item's listener, so a
        // recycled row always dials the phone number of the item it now shows.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallUtils.call(mContext, item.getPhone());
            }
        });

    }
}
