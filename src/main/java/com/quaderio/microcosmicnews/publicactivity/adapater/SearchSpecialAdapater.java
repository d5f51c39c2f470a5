/*
 * Binds a special-topic search result to a title, cover image and date row. It follows the same
 * layout ids as the audio and video search adapters, but shows the date string as it comes.
 */
package com.quaderio.microcosmicnews.publicactivity.adapater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.publics.SearchSpecialEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class SearchSpecialAdapater extends BaseRecyclerViewPostionAdapter<SearchSpecialEntity> {
    public SearchSpecialAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchSpecialEntity item, int position) {
        TextView item_one_title = holder.getView(R.id.item_one_title);
        ImageView item_one_img = holder.getView(R.id.item_one_img);
        TextView item_one_date = holder.getView(R.id.item_one_date);

        // Html.fromHtml renders any tags in the name as styling instead of showing them.
        item_one_title.setText(Html.fromHtml(item.getSpecialName()));
        GlideUtils.loadImageView(mContext,item.getImgUrl(),item_one_img);
        // There is no DateUtil conversion here: whatever text getUpdateDate holds is shown
        // unchanged.
        item_one_date.setText(item.getUpdateDate());
    }
}
