/*
 * Binds one new-development entry into a single-listing row: the development name, the first cover
 * image with rounded corners, the address, the average price, the built area and tag chips. The
 * base adapter calls convert for each row it shows. Because rows are recycled, each call writes
 * every view again, including the visibility of the listing block and the tag strip.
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

/**
 * 主页面新开楼盘房源列表
 */
public class MainNewHouseAdapater extends BaseRecyclerViewAdapter<HouseBean> {
    public MainNewHouseAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseBean item) {
        LinearLayout lin = (LinearLayout) holder.getView(R.id.house_one_lin);
        TextView houseName = (TextView) holder.getView(R.id.house_one_title);
        ImageView img = (ImageView) holder.getView(R.id.house_one_img);
        TextView xinglou = (TextView) holder.getView(R.id.house_one_address);
        TextView pingfen = (TextView) holder.getView(R.id.house_one_pf);
        TextView pinglun = (TextView) holder.getView(R.id.house_one_pl);
        TextView price = (TextView) holder.getView(R.id.house_one_price);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_house_lablerecy);
        TextView area = (TextView) holder.getView(R.id.house_one_area);

        // The listing block is forced visible on each bind, so a recycled row cannot keep another
        // state.
        lin.setVisibility(View.VISIBLE);

        houseName.setText(item.getName());

        // The cover list may be null or empty. Either case still calls the loader with an empty
        // URL, so the image call is made on every bind.
        if (item.getFloorCoverImgEntitys() != null && item.getFloorCoverImgEntitys().size() != 0) {
            GlideUtils.loadFourCiclreImageView(mContext, item.getFloorCoverImgEntitys().get(0).getImg_url(), img);
        } else {
            GlideUtils.loadFourCiclreImageView(mContext, "", img);
        }
        xinglou.setText(item.getAddress());
        // The score and the review count are constant text and do not come from the item.
        pingfen.setText("5.0");
        pinglun.setText("1230条评论");
        // A null average price shows "暂无". A value of 25000 shows "25000元/平米", which is per square
        // metre, not a total.
        if (item.getJunjia() == null) {
            price.setText("暂无");
        } else {
            price.setText(item.getJunjia() + "元/平米");
        }
        // The built area has the square-metre suffix added, so 120 gives "120平米".
        area.setText(item.getJianzhu_mianji() + "平米");
        // The comma-separated tags become chips in a horizontal list. When the tags are null, the
        // tag adapter is cleared.
        if (item.getBiaoqian() != null) {
            // split(",") drops trailing empty pieces, so "a,b," still gives two chips. An empty
            // tag string gives one empty chip.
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
