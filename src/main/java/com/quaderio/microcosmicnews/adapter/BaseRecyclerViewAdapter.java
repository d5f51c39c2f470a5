/*
 * Generic RecyclerView adapter base: it inflates one fixed layout for every row, wraps the row in
 * a BaseViewHolder, and passes each item to the subclass's convert method to fill in. Optional
 * click and long-click listeners are attached to each row's root view when that row is bound, so a
 * listener set later reaches only rows bound after that. Both listeners report the position the
 * row had when it was bound.
 */
package com.quaderio.microcosmicnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {


    protected Context mContext;

    protected LayoutInflater layoutInflater;

    /**
     * May be null, in which case getItemCount reports zero rows; the adapter keeps the caller's
     * list itself, so the caller's later edits show up once it notifies the adapter.
     */
    protected List<T> list;

    private int layoutId;
    private OnItemClickListener mOnItemClickListener;
    private onItemOnLongClickList mOnItemOnLongClickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> list, int id) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.layoutId = id;


    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's root gets the right layout params.
        View view = layoutInflater.inflate(layoutId, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, final int position) {
        // The subclass fills the row before listeners are attached, so convert never sees the
        // row's click handlers.
        convert(viewHolder, list.get(position));

        //点击
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
        // This handler is attached whenever a long-click listener exists, with or without a click
        // listener.
        if (mOnItemOnLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemOnLongClickListener!=null){
                    mOnItemOnLongClickListener.ItemOnLongClick(position);}
                    // Returning true consumes the long press, so no click follows when the finger
                    // is released.
                    return mOnItemOnLongClickListener != null;
                }
            });

        }
    }

    public interface onItemOnLongClickList {
        void ItemOnLongClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rather than throwing, so an adapter built with null shows an empty
        // list.
        return list == null ? 0 : list.size();
    }

    /**
     * item的使用不用自己写了   请在convert中实现逻辑
     */
    public abstract void convert(BaseViewHolder holder, T t);


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public void setOnItemOnLongClickListener(onItemOnLongClickList listener) {
        this.mOnItemOnLongClickListener = listener;
    }

    /**
     * Shortens a count with one decimal: 999 stays "999", 1500 becomes "1.5k", 12345 becomes
     * "1.2w" (12345 / 10000 = 1.2345). Rounding can push a value up a band's label, e.g. 9999
     * gives "10.0k". String.format uses the default locale, so the decimal mark may be a comma.
     */
    public String count(int count) {
        double countNum = Double.parseDouble("" + count);
        if (countNum < 1000) {
            return "" + count;
        } else if (countNum < 10000) {
            return (String.format("%.1f",
                    countNum / 1000) + "k");
        } else {
            return (String.format("%.1f",
                    countNum / 10000) + "w");
        }
    }
}
