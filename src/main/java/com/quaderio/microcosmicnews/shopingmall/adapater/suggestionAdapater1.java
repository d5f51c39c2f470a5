/*
 * Shows the picked images for one entry as tiles, where an empty string marks the add-image
 * placeholder. Deleting a tile edits the image list of element postion1 in GoodsPjAdapater.pj,
 * puts a placeholder back when the list has room, and redraws.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.shopingmall.order.adapater.GoodsPjAdapater;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public  class suggestionAdapater1 extends BaseRecyclerViewPostionAdapter{


    /**
     * Index into GoodsPjAdapater.pj of the element whose image list this adapter edits.
     */
    private int postion1;

    public suggestionAdapater1(Context context, List list, int layoutId ,int postion1) {
        super(context, list, layoutId);
        this.postion1 = postion1;
    }

    @Override
    public void convert(BaseViewHolder holder, Object s, int postion) {
        ImageView imageView = holder.getView(R.id.iv_feedback);
        ImageView delete = holder.getView(R.id.iv_delete);

        // The empty-string placeholder shows the bl_tp resource and hides the delete button; any
        // other value is loaded as an image URL.
        if ("".equals(list.get(postion))) {
            imageView.setImageResource(R.mipmap.bl_tp);
            delete.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImageView(mContext, list.get(postion).toString(), imageView);
            delete.setVisibility(View.VISIBLE);
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Removes at the position captured when the row was bound; any exception
                    // thrown here is dropped.
                    GoodsPjAdapater.pj.get(postion1).getImgUrlList().remove(postion);
                }catch (Exception e){

                }


                // 末尾没有空的添加占位项时补回一个
                if (GoodsPjAdapater.pj.get(postion1).getImgUrlList().size()<4 && !GoodsPjAdapater.pj.get(postion1).getImgUrlList().get(GoodsPjAdapater.pj.get(postion1).getImgUrlList().size()-1).equals("")) {
                    // For example, [a,b,c,d] minus b leaves [a,c,d], which has size 3 and a URL at
                    // the end, so a placeholder is appended. [a,""] minus a leaves [""], and
                    // nothing is added.
                    GoodsPjAdapater.pj.get(postion1).getImgUrlList().add("");
                }
                // Redraws every tile so the positions captured in the delete listeners match the
                // shifted list.
                notifyDataSetChanged();

            }
        });
    }



}
