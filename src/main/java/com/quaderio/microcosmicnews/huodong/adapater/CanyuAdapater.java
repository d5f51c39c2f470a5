/*
 * Binds one ActivityEntity to each list row in the same way as the activity list, but without an
 * address view. convert sets the title and chooses between status "1" (ongoing label, ongoing
 * background, date range) and status "0" (ended label, ended background, relative start date). Any
 * other status leaves those three views untouched. The cover image is loaded through GlideUtils.
 */
package com.quaderio.microcosmicnews.huodong.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.activity.ActivityEntity;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.text.ParseException;
import java.util.List;

public class CanyuAdapater extends BaseRecyclerViewPostionAdapter<ActivityEntity> {
    public CanyuAdapater(Context mContext, List<ActivityEntity> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ActivityEntity entity, int position) {
        TextView title=(TextView)baseViewHolder.getView(R.id.item_one_title);
        TextView state=(TextView)baseViewHolder.getView(R.id.state);
        TextView time=(TextView)baseViewHolder.getView(R.id.item_one_date);
        LinearLayout table=(LinearLayout)baseViewHolder.getView(R.id.table);
        ImageView pic=(ImageView)baseViewHolder.getView(R.id.item_one_img);
        title.setText(entity.getActivity_name());
        if (entity.getStatus().equals("1")){
            state.setText("进行中");
            table.setBackgroundResource(R.mipmap.activity_table);
            // Matching four-character prefixes mean the same year in yyyy-MM-dd text, so
            // substring(5) trims "yyyy-" and shows "MM-dd  ~  MM-dd". Both dates must be at least
            // five characters long.
            if (entity.getStart_date().substring(0,4).equals(entity.getEnd_date().substring(0,4))){
                time.setText(entity.getStart_date().substring(5)+"  ~  "+entity.getEnd_date().substring(5));
            }else{
                time.setText(entity.getStart_date()+"  ~  "+entity.getEnd_date());
            }
        }else if(entity.getStatus().equals("0")){
            state.setText("已结束");
            table.setBackgroundResource(R.mipmap.activity_table_end);
            try {
                // The start date is parsed with yyyy-MM-dd and formatted by TimeUtils. A
                // ParseException is only printed, and the date view keeps its previous text.
                time.setText(TimeUtils.getTimeFormatText(DateUtil.stringToLong(entity.getStart_date(),"yyyy-MM-dd")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        GlideUtils.loadFourCiclreImageView(mContext, entity.getCover_url(), pic);
    }
}
