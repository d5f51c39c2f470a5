/*
 * Single-layout RecyclerView adapter base like the plain variant, except convert also receives the
 * row's position and only a click listener is supported. A short helper shows long toasts through
 * the stored context.
 */
package com.quaderio.microcosmicnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewPostionAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {


    protected Context mContext;

    protected LayoutInflater layoutInflater;

    protected List<T> list;

    private int layoutId;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewPostionAdapter(Context context, List<T> list, int id) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.layoutId = id;


    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(layoutId, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, final int position) {
        // The bound position is passed on, so subclasses can style rows by index, e.g. treat
        // position 0 differently.
        convert(viewHolder, list.get(position), position);

        //点击
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }

            });

        }
    }
    /**
     * Uses the context given to the constructor, so toasts show in that context's window lifetime.
     */
    protected  void toastMessage(String str){
        Toast.makeText(mContext,str,Toast.LENGTH_LONG).show();
    }






    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * item的使用不用自己写了   请在convert中实现逻辑
     */
    public abstract void convert(BaseViewHolder holder, T t, int positon);


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Same banding as the plain adapter: below 1000 unchanged, below 10000 in thousands with "k",
     * otherwise in ten-thousands with "w"; for example 25000 gives "2.5w".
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
