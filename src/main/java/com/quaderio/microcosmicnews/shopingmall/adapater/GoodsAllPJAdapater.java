/*
 * Renders product reviews. Each row shows the reviewer's round avatar, the nickname with a
 * formatted date, the message, a rating label and a five-column grid of review images. Tapping an
 * image opens PicMaxActivity with all of that review's image URLs and the tapped index.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AllpjResultEntity;
import com.quaderio.microcosmicnews.publicactivity.PicMaxActivity;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class GoodsAllPJAdapater extends BaseRecyclerViewPostionAdapter<AllpjResultEntity> {
    public GoodsAllPJAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, AllpjResultEntity item, int position) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        RecyclerView imgRecy = (RecyclerView) holder.getView(R.id.img_recy);
        TextView pf = (TextView) holder.getView(R.id.pf);
        TextView guige = (TextView) holder.getView(R.id.guige);
        TextView nameDate = (TextView) holder.getView(R.id.name_date);
        TextView content = (TextView) holder.getView(R.id.content);
        TextView tip = (TextView) holder.getView(R.id.tip);
        GlideUtils.loadCiclreImageView(mContext, item.getHeadImgUrl(), img);
        // The date pattern gives year, month and day followed by 24-hour time to the second.
        nameDate.setText(item.getNickName() + "  " + DateUtil.dateToString(item.getCreateDate(), "yyyy年MM月dd日 HH:mm:ss"));
        content.setText(item.getMessage());
        // Star counts 0 to 2 share one label, 3 has its own, and 4 to 5 share a third. Any other
        // count leaves pf with whatever text it already had.
        switch (item.getStarCount()) {
            case 0:
                pf.setText("差评");
                break;
            case 1:
                pf.setText("差评");
                break;
            case 2:
                pf.setText("差评");
                break;
            case 3:
                pf.setText("一般");
                break;
            case 4:
                pf.setText("好评");
                break;
            case 5:
                pf.setText("好评");
                break;
        }
        // The nested adapter is rebuilt on each bind over this review's image list.
        GoodsAllPJImgAdapater adapater=new GoodsAllPJImgAdapater(mContext,item.getGoodsEvaluateImgList(),R.layout.item_min_img_100);
        imgRecy.setLayoutManager(new GridLayoutManager(mContext,5));
        imgRecy.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Copies the URLs into an array in list order, so the index extra points at the
                // tapped image. Here position is the thumbnail's index, not the review row's, e.g.
                // tapping the third of three thumbnails sends index 2 with three URLs.
                String[] str=new String[item.getGoodsEvaluateImgList().size()];
                for(int i=0;i<item.getGoodsEvaluateImgList().size();i++){
                    str[i]= item.getGoodsEvaluateImgList().get(i).getImgUrl();
                }
                Intent intent=new Intent(mContext, PicMaxActivity.class);
                intent.putExtra("date", str);
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });
    }
}
