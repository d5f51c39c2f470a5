package com.quaderio.microcosmicnews.shopingmall.order.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

/**
 * Sort tab strip of the goods lists (综合 / 销量 / 价格). The tab at index is red, the rest black.
 * The price tab, the one at PRICE_POSITION, also shows its direction: priceState -1 none, 1
 * ascending, 2 descending.
 */
public class OrderAdapater extends BaseRecyclerViewPostionAdapter<String> {

    private static final int PRICE_POSITION = 2;

    private int index = 0;
    private int priceState = -1;

    public OrderAdapater(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, String s, int postion) {
        TextView textView = holder.getView(R.id.tx);
        if (postion == PRICE_POSITION && priceState == 1) {
            textView.setText(s.trim() + " ↑");
        } else if (postion == PRICE_POSITION && priceState == 2) {
            textView.setText(s.trim() + " ↓");
        } else {
            textView.setText(s);
        }
        if (index == postion) {
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getPriceState() {
        return priceState;
    }

    public void setPriceState(int priceState) {
        this.priceState = priceState;
        notifyDataSetChanged();
    }
}
