/*
 * Untyped list adapter whose convert is empty, so each item yields a row built from the given
 * layout with nothing bound.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;

import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class LocalAdapater extends BaseRecyclerViewAdapter {
    public LocalAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {

    }
}
