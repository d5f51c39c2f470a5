/*
 * Binds one resale-house entry into a single-listing row: the title, the first cover image, a
 * one-line layout summary, the total price, the unit price and a horizontal strip of tag chips.
 * The base adapter is built with the context, the item list and the row layout, and it calls
 * convert for each row it shows. Rows are recycled, so every view is written on each call, and the
 * tag strip is cleared when an item has no tags.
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
import com.quaderio.microcosmicnews.network.bean.house.OldHouseEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 主页面可售房源列表
 */
public class MainHandHouseAdapater extends BaseRecyclerViewAdapter<OldHouseEntity> {
    public MainHandHouseAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, OldHouseEntity item) {
        LinearLayout lin = (LinearLayout) holder.getView(R.id.house_one_lin);
        TextView houseName = (TextView) holder.getView(R.id.house_one_title);
        ImageView img = (ImageView) holder.getView(R.id.house_one_img);
        TextView xinglou = (TextView) holder.getView(R.id.house_one_address);
        TextView pingfen = (TextView) holder.getView(R.id.house_one_pf);
        TextView pinglun = (TextView) holder.getView(R.id.house_one_pl);
        TextView price = (TextView) holder.getView(R.id.house_one_price);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_house_lablerecy);
        TextView area = (TextView) holder.getView(R.id.house_one_area);

        // The single-listing block is made visible on every bind, so a recycled row always shows
        // it.
        lin.setVisibility(View.VISIBLE);
        houseName.setText(item.getTitle());

        // Only the first cover image is used. A null or empty list still calls the loader with an
        // empty URL, so the image call is made on every bind.
        if (item.getHouseCoverImgEntitys() != null && item.getHouseCoverImgEntitys().size() != 0) {
            GlideUtils.loadFourCiclreImageView(mContext, item.getHouseCoverImgEntitys().get(0).getImg_url(), img);
        } else {
            GlideUtils.loadFourCiclreImageView(mContext, "", img);
        }
        // The summary is built by concatenation. For example, room 3, office 2, toilet 1 and size
        // 89 give "3室2厅1卫/89㎡/", followed by the orientation and the name.
        xinglou.setText(item.getRoom() + "室" + item.getOffice() + "厅" + item.getToilet() + "卫" + "/" + item.getSize() + "㎡/" + item.getChaoxiang() + "/" + item.getName());
        // The score and the review count are fixed text and are not read from the item.
        pingfen.setText("5.0");
        pinglun.setText("1230条评论");
        // A null price shows "暂无" rather than a number. Otherwise 120 shows "120万元", which is in
        // units of ten thousand yuan.
        if (item.getPrice() == null) {
            price.setText("暂无");
        } else {
            price.setText(item.getPrice() + "万元");
        }
        // The average price is shown per square metre, so 13500 gives "13500元/平".
        area.setText(item.getAverage_price() + "元/平");

        // "a,b" becomes two chips. A fresh adapter and layout manager are made on each bind, and
        // the null branch clears the strip so a recycled row drops its old tags.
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
