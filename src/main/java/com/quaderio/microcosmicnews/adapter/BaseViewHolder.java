/*
 * Caches a row's child views by id, so each id is looked up with findViewById only once per
 * holder.
 */
package com.quaderio.microcosmicnews.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * viewholder也被封装起来了 使用时只要调用getview 即可
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id with no matching view stores null, and the next call searches again.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong type fails with ClassCastException where the result
        // is assigned.
        return (T) view;
    }
}
