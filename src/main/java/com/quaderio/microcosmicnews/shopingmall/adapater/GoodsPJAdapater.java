/*
 * Renders product reviews. Each row shows the star rating, the reviewer's nickname with the review
 * time, the review text, and a horizontal strip of the review's photos. The strip is a nested
 * RecyclerView that gets a fresh GoodsPJImgAdapater on every bind. Tapping a photo opens
 * PicMaxActivity with all of that review's photo URLs and the tapped index.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsDetailEntity;
import com.quaderio.microcosmicnews.publicactivity.PicMaxActivity;
import com.quaderio.microcosmicnews.utils.DateUtil;

import java.util.List;

public class GoodsPJAdapater extends BaseRecyclerViewPostionAdapter<GoodsDetailEntity.LiveingBean>{

    public GoodsPJAdapater(Context context, List<GoodsDetailEntity.LiveingBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final GoodsDetailEntity.LiveingBean item, int position) {

        RecyclerView img_recy=holder.getView(R.id.img_recy);
        AppCompatRatingBar ratingBar=holder.getView(R.id.ratingBar);
        TextView name_date=holder.getView(R.id.name_date);
        TextView ontent=holder.getView(R.id.content);
        TextView tip=holder.getView(R.id.tip);
        ratingBar.setRating(item.getStarCount());
        // Nickname and time are joined by two spaces. The time is formatted with a Chinese
        // year-month-day pattern plus a 24-hour clock with seconds.
        name_date.setText(item.getNickName()+"  "+ DateUtil.dateToString(item.getCreateDate(),"yyyy年MM月dd日 HH:mm:ss"));
        ontent.setText(item.getMessage());
        // A new adapter and layout manager are set on every bind, so a recycled row always shows
        // the current review's photos.
        GoodsPJImgAdapater goodsPJImgAdapater=new GoodsPJImgAdapater(mContext,item.getGoodsEvaluateImgList(),R.layout.item_min_img);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_recy.setLayoutManager(linearLayoutManager);
        img_recy.setAdapter(goodsPJImgAdapater);
        goodsPJImgAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The URL array is built at click time from the review's image list, in list
                // order, so its indexes match the positions in the strip.
                String[] ss=new String[item.getGoodsEvaluateImgList().size()];
                for(int i=0;i<item.getGoodsEvaluateImgList().size();i++){
                    ss[i]= item.getGoodsEvaluateImgList().get(i).getImgUrl();
                }
                Intent intent=new Intent(mContext, PicMaxActivity.class);
                intent.putExtra("date",ss);
                // Here position is the tapped photo's index in the strip, not the review row's
                // position, because the listener's parameter shadows the outer one.
                intent.putExtra("index",position);
                mContext.startActivity(intent);
            }
        });
    }
}
