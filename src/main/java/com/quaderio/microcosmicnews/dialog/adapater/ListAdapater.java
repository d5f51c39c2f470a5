/*
 * Binds CacheEntity items to rows that hold a text label and an image, with a single selection
 * index. The row whose position equals slectIndex gets red text and a visible image. Every other
 * row gets gray text and has its image set to GONE.
 */
package com.quaderio.microcosmicnews.dialog.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.follow.CacheEntity;

import java.util.List;

public class ListAdapater extends BaseRecyclerViewPostionAdapter<CacheEntity> {
    public ListAdapater(Context context, List listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, CacheEntity info, int position) {
        TextView textView = (TextView) holder.getView(R.id.text);
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        textView.setText(info.getName());
        // Both branches set the colour and the visibility, because recycled holders keep whatever
        // state they were last bound with.
        if (position == slectIndex) {
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.gray));
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * -1 matches no adapter position, so no row is highlighted until an index is set.
     */
    private int slectIndex = -1;

    public void setSlectIndex(int slectIndex) {
        this.slectIndex = slectIndex;
        // Rebinds every row, which clears the old highlight and draws the new one in a single
        // pass.
        notifyDataSetChanged();
    }
}
