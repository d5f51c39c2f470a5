/*
 * Shows a product's detail images as a list of rows, each row holding one image built at bind time
 * inside a frame.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsDetailEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class GoodsDetailAdapater extends BaseRecyclerViewPostionAdapter<GoodsDetailEntity.DetailImgListBean>{
    public GoodsDetailAdapater(Context context, List<GoodsDetailEntity.DetailImgListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsDetailEntity.DetailImgListBean item, int position) {
        FrameLayout frameLayout=holder.getView(R.id.fra);
        // Rows are reused, so the frame is emptied first. Without this, each rebind would stack
        // another ImageView over the earlier ones in the same frame.
        frameLayout.removeAllViews();
        ImageView imageView=new ImageView(mContext);
        // FIT_XY stretches the image to the frame's size, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.loadImageView(mContext,item.getImgUrl(),imageView);
        frameLayout.addView(imageView);
    }
}
