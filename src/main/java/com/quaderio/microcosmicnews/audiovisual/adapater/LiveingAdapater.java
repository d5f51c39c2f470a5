/*
 * Passes the context, an untyped list and an item layout id to BaseRecyclerViewAdapter. Its
 * convert sets no views, so no item data is written into the rows.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;

import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class LiveingAdapater extends BaseRecyclerViewAdapter {
    public LiveingAdapater(Context context, List list, int itemResourceId) {
        super(context, list, itemResourceId);

    }
    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {


    }
}
