/*
 * Binds one floor salesman to each row. The photo URL is loaded into an image view through
 * GlideUtils, the name goes into one text view, and the work value with a fixed suffix goes into
 * another.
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

public class AdvisterAdapater extends BaseRecyclerViewPostionAdapter<HouseDetailsBean.FloorSalesmanBean>{

    public AdvisterAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseDetailsBean.FloorSalesmanBean bean, int position) {
        ImageView img = holder.getView(R.id.img);
        TextView keyName = holder.getView(R.id.name);
        TextView data = holder.getView(R.id.date);

        GlideUtils.loadImageView(mContext,bean.getPhoto_url() , img);
        keyName.setText(bean.getName());
        // The work value is concatenated as it is, so 5 shows as 5 followed by the suffix. A null
        // reference would show as the text null.
        data.setText(bean.getWork()+"年");
    }
}
