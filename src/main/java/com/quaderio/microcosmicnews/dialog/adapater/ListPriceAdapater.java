/*
 * Gives NewHouseRegionEntity items the same single-selection rendering as ListAdapater. Each row
 * shows the item's name. The row at slectIndex gets red text and a visible image; all other rows
 * are gray with the image GONE.
 */
package com.quaderio.microcosmicnews.dialog.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;

import java.util.List;

public class ListPriceAdapater extends BaseRecyclerViewPostionAdapter<NewHouseRegionEntity> {
    public ListPriceAdapater(Context context, List listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, NewHouseRegionEntity info, int position) {
        TextView textView = (TextView) holder.getView(R.id.text);
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        textView.setText(info.getName());
        // Colour and visibility are set in both branches, so a recycled row never keeps a
        // highlight from an earlier position.
        if (position == slectIndex) {
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.gray));
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at -1, which matches no position, so no row is highlighted at first.
     */
    private int slectIndex = -1;

    public void setSlectIndex(int slectIndex) {
        this.slectIndex = slectIndex;
        // A full data-set refresh is needed because both the previously highlighted row and the
        // newly chosen row must be redrawn.
        notifyDataSetChanged();
    }
}
