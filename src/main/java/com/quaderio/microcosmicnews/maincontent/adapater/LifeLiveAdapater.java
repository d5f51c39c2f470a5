/*
 * Untyped list adapter with an empty convert: each row is created from the constructor's layout,
 * but no item data is written to it.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;

import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class LifeLiveAdapater extends BaseRecyclerViewAdapter{
    public LifeLiveAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {

    }
}
