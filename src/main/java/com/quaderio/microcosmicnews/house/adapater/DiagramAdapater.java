/*
 * Shows one tile per image category, using the first image of the category and the type name
 * followed by the image count in parentheses. A category with no images is hidden.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.house.bean.HouseImageBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class DiagramAdapater extends BaseRecyclerViewAdapter<HouseImageBean> {

    public DiagramAdapater(Context context, List<HouseImageBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseImageBean bean) {
        ImageView img = holder.getView(R.id.diagram_ig);
        TextView typeName = holder.getView(R.id.diagram_tx);
        LinearLayout lin = holder.getView(R.id.diagram_lin);

        // A null list and an empty list both hide the container with GONE, so it takes no space.
        if(bean.getImgList()==null || bean.getImgList().size()==0){
            lin.setVisibility(View.GONE);
        }else{
            // The else branch sets VISIBLE again because a recycled row may have been hidden for
            // an earlier item. For example, type name X with 4 images shows "X(4)".
            GlideUtils.loadFourCiclreImageView(mContext , bean.getImgList().get(0) , img);
            typeName.setText(bean.getTypeName()+"("+bean.getImgList().size()+")");
            lin.setVisibility(View.VISIBLE);
        }

    }
}
