/*
 * Renders each sub-category as a title above a three-column grid of its own child categories.
 * Tapping a grid cell opens GoodsTypeActivity with that child's id as the "id" extra.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsTypeEntity;
import com.quaderio.microcosmicnews.shopingmall.GoodsTypeActivity;

import java.util.List;

public class GoodsAdapater extends BaseRecyclerViewPostionAdapter<GoodsTypeEntity.ChildListBeanX> {

    public GoodsAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsTypeEntity.ChildListBeanX item, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recy);
        title.setText(item.getTypeName());
        // A fresh nested adapter is built on every bind, so the grid always shows the item
        // currently bound to this holder.
        TypeThreeAdapater adapater = new TypeThreeAdapater(mContext, item.getChildList(), R.layout.item_type_three_goods);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapater);
        // The inner position shadows the outer one. It indexes item.getChildList(), the same list
        // the nested adapter displays.
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsTypeActivity.class);
                intent.putExtra("id", item.getChildList().get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }
}
