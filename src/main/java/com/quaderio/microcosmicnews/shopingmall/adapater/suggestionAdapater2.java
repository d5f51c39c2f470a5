/*
 * Shows the images of a return request as tiles, with an empty string marking the add-image
 * placeholder. Deleting a tile removes that index from ReturnGoodsDetailActivity's static
 * mImageList and mFileList, then puts the placeholder back when needed and redraws.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.shopingmall.ReturnGoodsDetailActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public  class suggestionAdapater2 extends BaseRecyclerViewPostionAdapter{


    public suggestionAdapater2(Context context, List list, int layoutId) {
        super(context, list, layoutId);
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

                // Both removals use the position captured at bind time, so mImageList and
                // mFileList must stay aligned index by index.
                ReturnGoodsDetailActivity.mImageList.remove(postion);

                try {
                    // Any exception from this removal is dropped, so the image removal above
                    // stands on its own.
                    ReturnGoodsDetailActivity.mFileList.remove(postion);
                }catch (Exception e){

                }

                // 末尾没有空的添加占位项时补回一个
                if (ReturnGoodsDetailActivity.mImageList.size()==3 && !ReturnGoodsDetailActivity.mImageList.get(ReturnGoodsDetailActivity.mImageList.size()-1).equals("")) {
                    // A placeholder is appended only when the size after removal is exactly 3. For
                    // example, [a,b,c,d] minus a gives [b,c,d] plus "", while [a,b,""] minus a
                    // gives [b,""] and stays unchanged.
                    ReturnGoodsDetailActivity.mImageList.add("");
                }

                // Redraws every tile so the positions captured in the listeners match the shifted
                // list.
                notifyDataSetChanged();

            }
        });
    }



}
