/*
 * Binds the same FloorHouseBean type as HouseTypeAdapater but shows the floor name and a price per
 * unit instead of the room layout. Its convert gets no position, because it extends
 * BaseRecyclerViewAdapter.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class HouseTypesAdapater extends BaseRecyclerViewAdapter<HouseDetailsBean.FloorHouseBean> {

    public HouseTypesAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseDetailsBean.FloorHouseBean bean) {
        ImageView img=holder.getView(R.id.img);
        TextView name=holder.getView(R.id.name);
        TextView price=holder.getView(R.id.price);

        GlideUtils.loadImageView(mContext,bean.getImg_url(),img);
        name.setText(bean.getFloor_name());
        // The suffix starts with two spaces, so a price of 120 shows as "120  万元/套".
        price.setText(bean.getPrice()+"  万元/套");
    }
}
