/*
 * Backs a draggable grid of menu items with the ArrayList the caller passes in, kept without a
 * copy, so moves, adds and removes change the caller's list too. Each cell shows the item's name.
 * The shared isShow flag shows or hides the delete icon in every cell together.
 */
package com.quaderio.microcosmicnews.main.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.network.bean.publics.MenuEntity;
import com.quaderio.microcosmicnews.view.adapater.DragAdapter;

import java.util.ArrayList;

public class MyAdapter extends DragAdapter {
    Context mContext;
    ArrayList<MenuEntity> list;
    boolean isShow = false;
    public MyAdapter(Context mContext, ArrayList<MenuEntity> items) {
        this.mContext = mContext;
        this.list=items;
    }

    @Override
    public void onDataModelMove(int startPos, int endPos) {
        MenuEntity item = list.remove(startPos);
        list.add(endPos, item);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MenuEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获得gridView的每个Item
        View view = View.inflate(mContext,
                R.layout.item_menu, null);
        TextView mTextView = (TextView) view.findViewById(R.id.name);

        ImageView iv = (ImageView) view.findViewById(R.id.menu_delect);
        mTextView.setText(getItem(position).getMenu_name());
        // GONE hides the delete icon and takes away its space while editing is off.
        if (isShow)
            iv.setVisibility(View.VISIBLE);
        else
            iv.setVisibility(View.GONE);

        return view;
    }

    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void add(MenuEntity entity) {
        this.list.add(entity);
        notifyDataSetChanged();
    }

    public ArrayList<MenuEntity> getList(){
        return this.list;
    }
    /**
     * A full refresh re-runs getView for every cell, so the icon visibility changes everywhere at
     * once.
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }
}
