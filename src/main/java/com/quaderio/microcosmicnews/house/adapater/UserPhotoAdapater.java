/*
 * Binds each photo item, removing the margins from the first item's container and restoring the
 * item layout's own parameters on every other item, then loads a fixed image into a circular image
 * view. The original parameters are captured once, from the first bound view, and reused for later
 * binds.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class UserPhotoAdapater extends BaseRecyclerViewPostionAdapter {
    private LinearLayout.LayoutParams mDefaultParams;
    public UserPhotoAdapater(Context context, List listDatas, int layouItemId) {
        super(context, listDatas, layouItemId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int postion) {
        ImageView imageView = baseViewHolder.getView(R.id.item_user_photo);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.item_user_lin);
        // The copy is made only on the first bind, before this method changes any view, so it
        // holds the margins defined by the item layout.
        if (mDefaultParams == null) {
            mDefaultParams = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) linearLayout.getLayoutParams());
        }

        if (postion == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            linearLayout.setLayoutParams(layoutParams);
        } else {
            // A fresh copy is set each time because a recycled view may still carry the
            // zero-margin parameters given to position 0.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(mDefaultParams));
        }

        GlideUtils.loadCiclreImageView(mContext, "http://192.168.1.69:8080/images/aaa.jpg", imageView);

    }
}
