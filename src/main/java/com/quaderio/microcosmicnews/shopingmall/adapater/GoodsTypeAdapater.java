/*
 * Lists product categories by name and highlights one selected row, whose position is kept in
 * index and changed through setIndex.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsTypeEntity;

import java.util.List;

public class GoodsTypeAdapater extends BaseRecyclerViewPostionAdapter<GoodsTypeEntity>{

    /**
     * Position of the highlighted row. It starts at 0, so the first category is highlighted until
     * setIndex is called. A value outside the list highlights no row.
     */
    public int index=0;


    public GoodsTypeAdapater(Context context, List<GoodsTypeEntity> list, int layoutId) {
        super(context, list, layoutId);
    }


    @Override
    public void convert(BaseViewHolder holder, GoodsTypeEntity item, final int position) {
         TextView type=holder.getView(R.id.type);
         type.setText(item.getTypeName());
         // The selected row gets red text on a light grey background. Every other row gets black
         // text on white.
         if(position==index){
             type.setTextColor(mContext.getResources().getColor(R.color.red));
             type.setBackgroundColor(Color.parseColor("#F3F3F3"));
         }else {
             type.setTextColor(mContext.getResources().getColor(R.color.black));
             type.setBackgroundColor(Color.parseColor("#FFFFFF"));
         }
    }


    public void setIndex(int i){
        index=i;
        // Every row is rebound so that both the old and the new selected row are repainted. For
        // example, setIndex(2) turns row 0 back to black on white and row 2 red.
        notifyDataSetChanged();
    }
}
