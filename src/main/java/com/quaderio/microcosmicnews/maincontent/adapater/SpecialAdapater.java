/*
 * Binds each SpecialEntity to one RecyclerView row through the shared base adapter, which calls
 * convert with the row's holder and item. A row shows the entity's image loaded through
 * GlideUtils, its name, a fixed type label and a time text built from its creation date.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.special.SpecialEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.util.List;

public class SpecialAdapater extends BaseRecyclerViewPostionAdapter<SpecialEntity> {

    public SpecialAdapater(Context context, List<SpecialEntity> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, SpecialEntity data, int position) {
        ImageView imageView = holder.getView(R.id.special_img);
        TextView title = holder.getView(R.id.banner_title);
        TextView type = holder.getView(R.id.special_type);
        TextView time = holder.getView(R.id.special_date);

        GlideUtils.loadImageView(mContext,data.getImg_url(),imageView);
        title.setText(data.getSpecial_name());
        type.setText("新闻专题");
        // The creation date's getTime() value is handed to TimeUtils, which builds the text shown.
        time.setText(TimeUtils.getTimeFormatText(data.getCreate_date().getTime()));
    }
}
