/*
 * Binds a list of review image entries to RecyclerView rows, loading each entry's image URL into
 * the row's image view through GlideUtils.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AllpjResultEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class GoodsAllPJImgAdapater extends BaseRecyclerViewPostionAdapter<AllpjResultEntity.GoodsEvaluateImgListBean>{
        public GoodsAllPJImgAdapater(Context context, List<AllpjResultEntity.GoodsEvaluateImgListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final AllpjResultEntity.GoodsEvaluateImgListBean item, final int position) {
        ImageView imageView=holder.getView(R.id.img);
        GlideUtils.loadImageView(mContext,item.getImgUrl(),imageView);
    }
}
