/*
 * Binds housing listings into a row with two alternative blocks: no cover image or one uses the
 * single-image block, two or more use the three-image block. Both branches fill the title, address
 * and average price, plus a horizontal strip of tags split from a comma-separated string. Each
 * branch sets the other block's visibility because rows are reused.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class HouseAdapater extends BaseRecyclerViewAdapter<HouseBean> {
    public HouseAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseBean o) {
        LinearLayout one = (LinearLayout) holder.getView(R.id.house_one_lin);
        LinearLayout three = (LinearLayout) holder.getView(R.id.house_three_lin);

        TextView oneTitle = (TextView) holder.getView(R.id.house_one_title);
        ImageView oneImg = (ImageView) holder.getView(R.id.house_one_img);
        TextView oneAddress = (TextView) holder.getView(R.id.house_one_address);
        TextView onePf = (TextView) holder.getView(R.id.house_one_pf);
        TextView onePl = (TextView) holder.getView(R.id.house_one_pl);
        TextView onePrice = (TextView) holder.getView(R.id.house_one_price);
        RecyclerView oneRecyclerView = (RecyclerView) holder.getView(R.id.item_house_lablerecy);

        TextView threeTitle = (TextView) holder.getView(R.id.house_three_title);
        ImageView threeImg1 = (ImageView) holder.getView(R.id.house_three_img1);
        ImageView threeImg2 = (ImageView) holder.getView(R.id.house_three_img2);
        ImageView threeImg3 = (ImageView) holder.getView(R.id.house_three_img3);

        TextView threeAddress = (TextView) holder.getView(R.id.house_three_addresss);
        TextView threePf = (TextView) holder.getView(R.id.house_three_pf);
        TextView threePl = (TextView) holder.getView(R.id.house_three_pl);
        TextView threePrice = (TextView) holder.getView(R.id.house_three_price);
        RecyclerView threeRecyclerView = (RecyclerView) holder.getView(R.id.item_house_three_lablerecy);

        // A count of 0 or 1 chooses the single-image block; for example 1 cover loads into oneImg,
        // while 4 covers go to the three-image block.
        if (o.getFloorCoverImgEntitys().size() == 0 || o.getFloorCoverImgEntitys().size() == 1) {

            one.setVisibility(View.VISIBLE);

            three.setVisibility(View.GONE);

            oneTitle.setText(o.getName());

            if (o.getFloorCoverImgEntitys().size() != 0) {
                GlideUtils.loadImageView(mContext,o.getFloorCoverImgEntitys().get(0).getImg_url(), oneImg);
            } else {
                // With no cover image the load is still issued, with an empty URL, instead of
                // skipping the call.
                GlideUtils.loadImageView(mContext,"", oneImg);
            }

            oneAddress.setText(o.getAddress());
            // Rating and comment count are fixed text, not read from the bean.
            onePf.setText("5.0");
            onePl.setText("1230条评论");
            // Average price gets a per-square-metre unit suffix; for example getJunjia() of 12000
            // shows as 12000元/平米.
            onePrice.setText(o.getJunjia() + "元/平米");

            if (o.getBiaoqian() != null) {
                // Tags arrive as one comma-separated string; "a,b,c" becomes three entries, each
                // shown by HouseTabAdapater as its own item.
                List<String> biaoqian = Arrays.asList(o.getBiaoqian().split(","));

                // A new adapter and horizontal layout manager are created on every bind, so the
                // nested list always holds the current item's tags.
                HouseTabAdapater houseTabAdapater = new HouseTabAdapater(mContext, biaoqian, R.layout.item_house_tab);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                oneRecyclerView.setLayoutManager(layoutManager);
                oneRecyclerView.setAdapter(houseTabAdapater);
            } else {
                // Clearing the adapter stops a reused row from showing the previous item's tags
                // when this item has none.
                oneRecyclerView.setAdapter(null);
            }

        } else {

            one.setVisibility(View.GONE);
            three.setVisibility(View.VISIBLE);

            threeTitle.setText(o.getName());

            if (o.getFloorCoverImgEntitys().size() != 0) {
                // Only indices 0 to 2 match a case, so covers beyond the third are ignored; with
                // exactly two covers threeImg3 receives no load.
                for (int i = 0; i < o.getFloorCoverImgEntitys().size(); i++) {
                    switch (i) {
                        case 0:
                            GlideUtils.loadImageView(mContext,o.getFloorCoverImgEntitys().get(i).getImg_url(), threeImg1);
                            break;
                        case 1:
                            GlideUtils.loadImageView(mContext,o.getFloorCoverImgEntitys().get(i).getImg_url(), threeImg2);
                            break;
                        case 2:
                            GlideUtils.loadImageView(mContext,o.getFloorCoverImgEntitys().get(i).getImg_url(), threeImg3);
                            break;
                    }
                }
            }

            threeAddress.setText(o.getAddress());
            threePf.setText("5.0");
            threePl.setText("1230条评论");
            threePrice.setText(o.getJunjia() + "元/平米");

            // Tags are split and bound as in the single-image branch, but into the three-image
            // block's own nested list.
            if (o.getBiaoqian() != null) {
                List<String> biaoqian = Arrays.asList(o.getBiaoqian().split(","));

                HouseTabAdapater houseTabAdapater = new HouseTabAdapater(mContext, biaoqian, R.layout.item_house_tab);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                threeRecyclerView.setLayoutManager(layoutManager);
                threeRecyclerView.setAdapter(houseTabAdapater);
            } else {
                threeRecyclerView.setAdapter(null);
            }

        }
    }
}
