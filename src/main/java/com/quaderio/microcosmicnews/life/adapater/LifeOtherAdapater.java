/*
 * Adapter that passes its context, data list and row layout straight to the position-aware base
 * adapter; convert leaves every row holder untouched, so each row shows only what the layout
 * itself defines.
 */
package com.quaderio.microcosmicnews.life.adapater;

import android.content.Context;

import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class LifeOtherAdapater extends BaseRecyclerViewPostionAdapter {


    public LifeOtherAdapater(Context context, List mDatas, int mLayout) {
        super(context, mDatas, mLayout);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {

    }
}
