/*
 * Binds one new-development entry into a row whose layout holds both a single-image block and a
 * three-image block. Only the single-image block is used: it is shown, and the three-image block
 * is hidden, on every bind. It is filled with the name, the first cover image, the address, the
 * average price, the built area and tag chips. The base adapter calls convert for each row it
 * shows, and recycling is why each view's state is set again on every call.
 */
package com.quaderio.microcosmicnews.house.adapater;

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
import com.quaderio.microcosmicnews.maincontent.adapater.HouseTabAdapater;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class NewHouseAdapater extends BaseRecyclerViewAdapter<HouseBean> {
    public NewHouseAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseBean item) {
        LinearLayout lin = (LinearLayout) holder.getView(R.id.house_one_lin);
        LinearLayout three_lin = (LinearLayout) holder.getView(R.id.house_three_lin);
        TextView houseName = (TextView) holder.getView(R.id.house_one_title);
        ImageView img = (ImageView) holder.getView(R.id.house_one_img);
        TextView xinglou = (TextView) holder.getView(R.id.house_one_address);
        TextView pingfen = (TextView) holder.getView(R.id.house_one_pf);
        TextView pinglun = (TextView) holder.getView(R.id.house_one_pl);
        TextView price = (TextView) holder.getView(R.id.house_one_price);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_house_lablerecy);
        TextView area = (TextView) holder.getView(R.id.house_one_area);

        TextView three_houseName = (TextView) holder.getView(R.id.house_three_title);
        ImageView three_img1 = (ImageView) holder.getView(R.id.house_three_img1);
        ImageView three_img2 = (ImageView) holder.getView(R.id.house_three_img2);
        ImageView three_img3 = (ImageView) holder.getView(R.id.house_three_img3);
        TextView three_address = (TextView) holder.getView(R.id.house_three_addresss);
        TextView three_pingfen = (TextView) holder.getView(R.id.house_three_pf);
        TextView three_pinglun = (TextView) holder.getView(R.id.house_three_pl);
        TextView three_price = (TextView) holder.getView(R.id.house_three_price);
        TextView three_area = (TextView) holder.getView(R.id.house_one_area);
        RecyclerView recyclerView_three = (RecyclerView) holder.getView(R.id.item_house_three_lablerecy);

        // Both visibilities are set on each bind. GONE removes the three-image block from the
        // layout, so it takes no space.
        lin.setVisibility(View.VISIBLE);
        three_lin.setVisibility(View.GONE);

        houseName.setText(item.getName());

        // The cover list must be non-null here, because size() is called on it directly. An empty
        // list loads an empty URL through the plain (non-rounded) loader.
        if (item.getFloorCoverImgEntitys().size() != 0) {
            GlideUtils.loadImageView(mContext, item.getFloorCoverImgEntitys().get(0).getImg_url(), img);
        } else {
            GlideUtils.loadImageView(mContext, "", img);
        }

        xinglou.setText(item.getAddress());
        // The score and the review count are fixed strings.
        pingfen.setText("5.0");
        pinglun.setText("1230条评论");
        // A null average price shows "暂无". Otherwise, for example, 18000 becomes "18000元/平米".
        if (item.getJunjia() == null) {
            price.setText("暂无");
        } else {
            price.setText(item.getJunjia() + "元/平米");
        }
        // The built area is appended with the square-metre unit, so 95 shows "95平米".
        area.setText(item.getJianzhu_mianji() + "平米");

        // Tags are split on commas into chips in a horizontal list. "a,b,c" gives three chips. A
        // null tag string clears the tag list.
        if (item.getBiaoqian() != null) {
            List<String> biaoqians = Arrays.asList(item.getBiaoqian().split(","));

            HouseTabAdapater adapater = new HouseTabAdapater(mContext, biaoqians, R.layout.item_house_tab);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapater);
        } else {
            recyclerView.setAdapter(null);
        }

    }
}
