/*
 * Binds each nested child category entry (a ChildListBean inside ChildListBeanX) to a cell that
 * shows its type name and its image, loaded through GlideUtils.loadCiclreImageView.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsTypeEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class TypeThreeAdapater extends BaseRecyclerViewPostionAdapter<GoodsTypeEntity.ChildListBeanX.ChildListBean> {
    public TypeThreeAdapater(Context context, List<GoodsTypeEntity.ChildListBeanX.ChildListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsTypeEntity.ChildListBeanX.ChildListBean item, int postion) {
        TextView textView = holder.getView(R.id.title);
        ImageView img = holder.getView(R.id.img);
        textView.setText(item.getTypeName());
        // The image URL is loaded with the circular-style helper rather than loadImageView, which
        // the other adapters use.
        GlideUtils.loadCiclreImageView(mContext, item.getImgUrl(), img);
    }
}
