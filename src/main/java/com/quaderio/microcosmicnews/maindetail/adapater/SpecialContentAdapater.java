package com.quaderio.microcosmicnews.maindetail.adapater;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialDetailsEntity;

import java.util.List;

/**
 * The sections of a special topic as one list (item_special_bottom_news): each row is a section
 * name over its news. SpecialActivity builds its sections by hand and only declares a field of
 * this type.
 */
public class SpecialContentAdapater extends BaseRecyclerViewAdapter<SpecialDetailsEntity.AllTypeMapBean> {

    public SpecialContentAdapater(Context context, List<SpecialDetailsEntity.AllTypeMapBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, SpecialDetailsEntity.AllTypeMapBean item) {
        TextView name = holder.getView(R.id.name);
        RecyclerView recy = holder.getView(R.id.recy);
        name.setText(item.getSpecial_type());
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        recy.setAdapter(new SpecialContentChildAdapater(mContext, item.getNewsInfoMap(), R.layout.item_special_news));
    }
}
