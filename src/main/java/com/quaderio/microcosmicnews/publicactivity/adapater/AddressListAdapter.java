/*
 * Binds each city to a row showing its name and capital letter, and shows the letter header only
 * where the letter differs from the previous row's, so a list sorted by letter gets one header per
 * letter group. Letters that DigitalUtils.isDigital accepts are treated as '#' for this
 * comparison, so they all fall into one group.
 */
package com.quaderio.microcosmicnews.publicactivity.adapater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.publics.CityEntity;
import com.quaderio.microcosmicnews.utils.DigitalUtils;

import java.util.List;

public class AddressListAdapter extends BaseRecyclerViewPostionAdapter<CityEntity> {
    private Context context;
    public AddressListAdapter(Context context, List<CityEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, final CityEntity item, int position) {
        String currentEtr = item.getCapital_letter();// 当前拼音字母
        // The first row compares against '-', so it shows its header unless its own letter is '-'.
        String preEtr = (position == 0) ? "-" : list.get(position - 1).getCapital_letter(); // 上一个拼音字母
        currentEtr = DigitalUtils.isDigital(currentEtr) ? "#" : currentEtr;
        preEtr = DigitalUtils.isDigital(preEtr) ? "#" : preEtr;

        final TextView tv_etr = holder.getView(R.id.tv_pinyin);
        final TextView tv_name = holder.getView(R.id.tv_name);

        // Example: letters A, a, B show headers on rows 0 and 2 only, since the comparison ignores
        // case.
        tv_etr.setVisibility((currentEtr.compareToIgnoreCase(preEtr) != 0) ? View.VISIBLE : View.GONE);
        // The header shows the raw letter, not the '#' used for grouping.
        tv_etr.setText(item.getCapital_letter());
        tv_name.setText(item.getName());

    }
}
