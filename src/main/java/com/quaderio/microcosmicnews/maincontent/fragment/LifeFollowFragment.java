/*
 * Fills a two-column grid RecyclerView with a LifeLiveAdapater built on a fixed list of six
 * Integer entries, each 2, drawn with the item_live row layout inside fragment_list. setupView
 * runs getContent, which sets the layout manager and adapter directly on the bound recyclerView,
 * so that view must already be bound when setup runs.
 */
package com.quaderio.microcosmicnews.maincontent.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.maincontent.adapater.LifeLiveAdapater;

import java.util.ArrayList;
import java.util.List;

public class LifeFollowFragment extends BaseFragment {
    /**
     * Bound from R.id.recy, which must exist in fragment_list, the layout that setLayout returns.
     */
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @Override
    protected void setupView() {
        getContent();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_list;
    }

    private void getContent(){
        List<Integer> list = new ArrayList<>();
        list.add(2);
        list.add(2);
        list.add(2);
        list.add(2);
        list.add(2);
        list.add(2);

        LifeLiveAdapater adapater = new LifeLiveAdapater(mContext,list, R.layout.item_live);
        // A span count of 2 lays the cells out two per row.
        GridLayoutManager gm = new GridLayoutManager(mContext,2);
        recyclerView.setLayoutManager(gm);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }
        });
    }
}
