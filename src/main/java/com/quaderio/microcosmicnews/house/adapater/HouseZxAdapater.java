/*
 * Passes the list and layout id to BaseRecyclerViewAdapter. Its convert sets no view from the
 * item.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;

import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class HouseZxAdapater extends BaseRecyclerViewAdapter {

    public HouseZxAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {

    }

}
