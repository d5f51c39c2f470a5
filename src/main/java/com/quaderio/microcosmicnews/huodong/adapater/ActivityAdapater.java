/*
 * Binds one ActivityEntity to each list row. convert looks up the row's views through the holder,
 * then fills the title, status label, status background, date text, address and cover image. The
 * status string chooses one of two branches, "1" for ongoing and "0" for ended. The branches
 * differ in label, background and how the date is shown. Any other status leaves those three views
 * as they were. The cover image is loaded through GlideUtils with the adapter's context.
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

public class ActivityAdapater extends BaseRecyclerViewPostionAdapter<ActivityEntity> {
    public ActivityAdapater(Context mContext, List<ActivityEntity> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ActivityEntity entity, int position) {
        TextView title=(TextView)baseViewHolder.getView(R.id.item_one_title);
        TextView state=(TextView)baseViewHolder.getView(R.id.state);
        TextView time=(TextView)baseViewHolder.getView(R.id.item_one_date);
        LinearLayout table=(LinearLayout)baseViewHolder.getView(R.id.table);
        TextView place=(TextView)baseViewHolder.getView(R.id.item_one_seetext);
        ImageView pic=(ImageView)baseViewHolder.getView(R.id.item_one_img);
        title.setText(entity.getActivity_name());
        if (entity.getStatus().equals("1")){
            state.setText("进行中");
            table.setBackgroundResource(R.mipmap.activity_table);
            // Compares the first four characters of start and end, which is the year in yyyy-MM-dd
            // text, so both strings need at least five characters. When the years match,
            // substring(5) drops the "yyyy-" part and the row shows only "MM-dd  ~  MM-dd".
            // Otherwise both full dates are shown.
            if (entity.getStart_date().substring(0,4).equals(entity.getEnd_date().substring(0,4))){
                time.setText(entity.getStart_date().substring(5)+"  ~  "+entity.getEnd_date().substring(5));
            }else{
                time.setText(entity.getStart_date()+"  ~  "+entity.getEnd_date());
            }
        }else if(entity.getStatus().equals("0")){
            state.setText("已结束");
            table.setBackgroundResource(R.mipmap.activity_table_end);
            try {
                // Ended rows show only the start date. It is parsed with the yyyy-MM-dd pattern
                // into a long and turned into text by TimeUtils. On a ParseException the stack
                // trace is printed and the date view keeps whatever text it already had.
                time.setText(TimeUtils.getTimeFormatText(DateUtil.stringToLong(entity.getStart_date(),"yyyy-MM-dd")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        place.setText(entity.getAddress());
        GlideUtils.loadFourCiclreImageView(mContext, entity.getCover_url(), pic);
    }
}
