/*
 * Contract for a RecyclerView adapter holding a list of M items, reporting clicks through
 * ItemClickInterface, with header and footer views.
 */
package com.quaderio.microcosmicnews.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface IAdapter<VH, M> {

    void setListener(ItemClickInterface<M> listener);

    void setData(List<M> newData);

    List<M> getData();

    RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType);

    void onBindAdvanceViewHolder(VH holder, int position);

    int getAdvanceViewType(int position);

    void addFooterView(View view);
    
    void addHeaderView(View view);
}
