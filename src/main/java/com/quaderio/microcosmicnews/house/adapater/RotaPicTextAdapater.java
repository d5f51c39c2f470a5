/*
 * Binds each entity in the list into a row with its cover image and its title, loading the image
 * through the shared Glide helper.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class RotaPicTextAdapater extends BaseRecyclerViewPostionAdapter<HandHouseRotaEntity> {
    public RotaPicTextAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, HandHouseRotaEntity item, int postion) {

        ImageView pic = (ImageView) holder.getView(R.id.pic);
        TextView title = (TextView) holder.getView(R.id.text);
        // The cover image comes from the same getter that the advert banner in the mixed listing
        // adapter uses. The title is placed under it.
        GlideUtils.loadImageView(mContext,item.getCoverImg(),pic);
        title.setText(item.getTitle());
    }
}
