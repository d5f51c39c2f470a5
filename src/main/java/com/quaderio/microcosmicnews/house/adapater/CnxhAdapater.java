/*
 * Binds CNXHEntity items to rows with the first cover image, title, quyu, name, price, a room
 * layout string and a size with a unit. A missing cover image falls back to loading an empty URL,
 * so binding does not stop on that item.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.CNXHEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class CnxhAdapater extends BaseRecyclerViewPostionAdapter<CNXHEntity> {

    public CnxhAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, CNXHEntity entity, int position) {
        ImageView img = holder.getView(R.id.img);
        TextView title = holder.getView(R.id.title);
        TextView address = holder.getView(R.id.address);
        TextView quyu = holder.getView(R.id.shequ);
        TextView price = holder.getView(R.id.price);
        TextView name = holder.getView(R.id.room);
        TextView mianji = holder.getView(R.id.mianji);

        // If the cover list is null or empty, get(0) throws. The catch then calls the loader with
        // an empty string, so the view still gets a new load call for this item instead of none.
        try {
            GlideUtils.loadImageView(mContext, entity.getHouseCoverImgEntitys().get(0).getImg_url(), img);
        } catch (Exception e) {
            GlideUtils.loadImageView(mContext, "", img);
        }
        title.setText(entity.getTitle());
        // Ids and getters cross here: the address view shows getQuyu and the shequ view shows
        // getName.
        address.setText(entity.getQuyu());
        quyu.setText(entity.getName());
        price.setText(entity.getPrice());
        // With room 3, office 2 and toilet 1, the text becomes "3室2厅1卫".
        name.setText(entity.getRoom()+"室"+entity.getOffice()+"厅"+entity.getToilet()+"卫");
        mianji.setText(entity.getSize()+"㎡");
    }
}
