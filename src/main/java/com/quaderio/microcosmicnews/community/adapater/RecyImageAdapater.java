/*
 * Shows a community post's stored images without editing, loading each OssListBean's URL through
 * GlideUtils into the row's ImageView.
 */
package com.quaderio.microcosmicnews.community.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.community.CommunityBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class RecyImageAdapater extends BaseRecyclerViewAdapter<CommunityBean.OssListBean> {
    public RecyImageAdapater(Context context, List<CommunityBean.OssListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, CommunityBean.OssListBean item) {
        ImageView imgeview = holder.getView(R.id.img);
        ImageView delete = holder.getView(R.id.delete);
        // The row layout carries a delete button, and hiding it here means these images offer no
        // way to be removed.
        delete.setVisibility(View.GONE);
        GlideUtils.loadImageView(mContext, item.getOssUrl(), imgeview);
    }
}
