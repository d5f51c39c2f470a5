/*
 * Fills each row of a live-update list from one DetailListBean. The time and the text go into two
 * TextViews. The pictures are built in code as full-width image views stacked in a LinearLayout,
 * each showing a placeholder until Glide loads its URL. Rows without pictures hide the picture
 * container.
 */
package com.quaderio.microcosmicnews.tximagelive.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.tximg.TxImgEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

/**
 * 图文直播条目: the time of each live entry, its text and its pictures, one under another.
 */
public class LiveAdapater extends BaseRecyclerViewAdapter<TxImgEntity.DetailListBean> {
    public LiveAdapater(Context context, List<TxImgEntity.DetailListBean> list, int itemResourceId) {
        super(context, list, itemResourceId);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, TxImgEntity.DetailListBean o) {
        TextView time = viewHolder.getView(R.id.time);
        TextView content = viewHolder.getView(R.id.content);
        LinearLayout imgLin = viewHolder.getView(R.id.img_lin);
        time.setText(o.getCreateDate());
        content.setText(o.getContent());
        // A recycled row still holds the pictures of the entry it showed before.
        imgLin.removeAllViews();
        List<String> imgList = o.getImgList();
        // A null list and an empty list both hide the container, and the early return skips the
        // sizing below.
        if (imgList == null || imgList.isEmpty()) {
            imgLin.setVisibility(View.GONE);
            return;
        }
        imgLin.setVisibility(View.VISIBLE);
        // 180 dp and 6 dp converted to pixels; for example, on a density-3 screen each picture is
        // 540 px tall with an 18 px gap above it.
        int height = (int) (180 * mContext.getResources().getDisplayMetrics().density);
        int margin = (int) (6 * mContext.getResources().getDisplayMetrics().density);
        for (String url : imgList) {
            ImageView img = new ImageView(mContext);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder is shown before the load below replaces it.
            img.setImageResource(R.mipmap.defult_img);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            params.topMargin = margin;
            imgLin.addView(img, params);
            GlideUtils.loadImageView(mContext, url, img);
        }
    }
}
