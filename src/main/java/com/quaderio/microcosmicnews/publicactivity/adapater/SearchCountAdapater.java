/*
 * Binds each search-keyword row to one text view. getKeywordWithMark is passed through
 * Html.fromHtml, so HTML tags in the keyword appear as styled text rather than literal markup.
 */
package com.quaderio.microcosmicnews.publicactivity.adapater;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.publics.SearchCountEntity;

import java.util.List;

public class SearchCountAdapater extends BaseRecyclerViewPostionAdapter<SearchCountEntity> {
    public SearchCountAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchCountEntity item, int position) {
        TextView count_name = holder.getView(R.id.count_name);
        count_name.setText(Html.fromHtml(item.getKeywordWithMark()));
    }
}
