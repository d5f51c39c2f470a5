/*
 * Shows MenuEntity items by their menu name, built on a position-aware base adapter, and lets
 * callers add or remove items, with a full refresh after each change.
 */
package com.quaderio.microcosmicnews.main.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.publics.MenuEntity;

import java.util.ArrayList;
import java.util.List;

public class MenuOtherAdapater extends BaseRecyclerViewPostionAdapter<MenuEntity> {

    public MenuOtherAdapater(Context mContext, List list, int currentTab) {
        super(mContext, list, currentTab);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MenuEntity item, int postion) {
        ((TextView) viewHolder.getView(R.id.item_name)).setText(item.getMenu_name());
    }

    /**
     * Passing a pos outside the list throws IndexOutOfBoundsException before any refresh happens.
     */
    public void remove(int pos) {
        this.list.remove(pos);
        notifyDataSetChanged();
    }

    public void add(MenuEntity entity) {
        this.list.add(entity);
        notifyDataSetChanged();
    }

    /**
     * The cast works only when the base adapter's list is an ArrayList; any other List type makes
     * this throw ClassCastException.
     */
    public ArrayList<MenuEntity> getList(){
        return (ArrayList<MenuEntity>) this.list;
    }
}
