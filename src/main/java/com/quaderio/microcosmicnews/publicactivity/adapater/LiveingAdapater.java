/*
 * Recycler adapter over a raw list whose convert is empty, so each row shows only what its layout
 * holds and no item data is bound.
 */
package com.quaderio.microcosmicnews.publicactivity.adapater;

import android.content.Context;

import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class LiveingAdapater extends BaseRecyclerViewAdapter {
    public LiveingAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {


    }
}
