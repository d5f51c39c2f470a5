/*
 * Binds house type rows. Each row shows an image, a title built from the room, office and toilet
 * counts, the size with a square-metre sign, and the price with a per-area unit.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class HouseTypeAdapater extends BaseRecyclerViewPostionAdapter<HouseDetailsBean.FloorHouseBean> {

    public HouseTypeAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseDetailsBean.FloorHouseBean bean, int position) {
        ImageView image= holder.getView(R.id.item_house_type_ig);
        TextView title=holder.getView(R.id.title);
        TextView pingmi=holder.getView(R.id.pingmi);
        TextView price=holder.getView(R.id.price);

        GlideUtils.loadImageView(mContext,bean.getImg_url(),image);
        // With room 2, office 1 and toilet 1, the title becomes "2室1厅1卫".
        title.setText(bean.getRoom()+"室"+bean.getOffice()+"厅"+bean.getToilet()+"卫");
        pingmi.setText(bean.getSize()+"㎡");
        // The price is concatenated as it is, so a price of 9000 shows as 9000 followed by the
        // unit.
        price.setText(bean.getPrice()+"元/平方米");
    }
}
