package com.quaderio.microcosmicnews.house.search.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.PaihangEntity;

import java.util.List;

/**
 * Ranking rows of the house search screen: place number, house name, address, residence type and
 * lowest price. A row tap is handled by the screen through setOnItemClickListener.
 */
public class PaihangAdapater extends BaseRecyclerViewPostionAdapter<PaihangEntity> {

    public PaihangAdapater(Context context, List<PaihangEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, PaihangEntity bean, int positon) {
        TextView num = holder.getView(R.id.paihang_num);
        TextView name = holder.getView(R.id.floor_name);
        TextView address = holder.getView(R.id.address);
        TextView zhuzhai = holder.getView(R.id.zhuzhai_name);
        TextView price = holder.getView(R.id.zuidi);

        // The first three places are shown in red, the rest in grey.
        num.setText(String.valueOf(positon + 1));
        num.setTextColor(mContext.getResources().getColor(positon < 3 ? R.color.red : R.color.gray_BBB));
        name.setText(bean.getFloor_name());
        address.setText(bean.getAddress());
        zhuzhai.setText(bean.getZhuzhai_name());
        price.setText(bean.getZuidi() == null || bean.getZuidi().isEmpty() ? "价格待定" : bean.getZuidi() + "元/平");
    }
}
