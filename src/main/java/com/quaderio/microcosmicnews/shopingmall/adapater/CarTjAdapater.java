/*
 * Fills each row's title with one of two fixed texts chosen by position parity and ignores the
 * item itself. Positions 0, 2 and 4 get the longer text; positions 1, 3 and 5 get the shorter one.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class CarTjAdapater extends BaseRecyclerViewPostionAdapter {
    public CarTjAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        if (position % 2 == 0) {
            title.setText("春季2021新款休闲运动板春季2021新款休闲运动板春季2021新款休闲运动板春季2021新款休闲运动板");
        } else {
            title.setText("春季2021新款休闲板春季2021新款休闲运动板");
        }

    }
}
