/*
 * Binds a house record into an item that holds both a one-image block and a three-image block.
 * Only the one-image block is shown, and it is filled with the title, first cover image, address,
 * price, area and a horizontal tag list. The tag list gets a new HouseTabAdapater on every bind,
 * built from the record's comma-separated tag string. The rating and comment-count texts are fixed
 * strings rather than values from the record.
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

public class VideoHouseAdapater extends BaseRecyclerViewAdapter<HouseBean> {

    public VideoHouseAdapater(Context context, List<HouseBean> listDatas, int layouItemId) {
        super(context, listDatas, layouItemId);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseBean bean) {
        LinearLayout houseOneLin = holder.getView(R.id.house_one_lin);
        LinearLayout houseThreeLin = holder.getView(R.id.house_three_lin);

        // 一张图片的房子
        TextView houseOneTitle = holder.getView(R.id.house_one_title);
        ImageView houseOneImg = holder.getView(R.id.house_one_img);
        TextView hosueOneAddress = holder.getView(R.id.house_one_address);
        TextView houseOnePf = holder.getView(R.id.house_one_pf);
        TextView houseOnePl = holder.getView(R.id.house_one_pl);
        TextView houseOnePrice = holder.getView(R.id.house_one_price);
        RecyclerView houseOneRecy = holder.getView(R.id.item_house_lablerecy);
        TextView houseOneArea = holder.getView(R.id.house_one_area);
        // 三张图片的房子
        TextView houseThreeTitle = holder.getView(R.id.house_three_title);
        ImageView houseThreeImg1 = holder.getView(R.id.house_three_img1);
        ImageView houseThreeImg2 = holder.getView(R.id.house_three_img2);
        ImageView houseThreeImg3 = holder.getView(R.id.house_three_img3);
        TextView hosuethreeAddress = holder.getView(R.id.house_three_addresss);
        TextView houseThreePf = holder.getView(R.id.house_three_pf);
        TextView houseThreePl = holder.getView(R.id.house_three_pl);
        TextView houseThreePrice = holder.getView(R.id.house_three_price);
        houseOneArea = holder.getView(R.id.house_one_area);
        RecyclerView houseThreeRecy = holder.getView(R.id.item_house_three_lablerecy);


        //设置默认显示一张图片的
        houseOneLin.setVisibility(View.VISIBLE);
        houseThreeLin.setVisibility(View.GONE);

        // 一张图片的房子
        houseOneTitle.setText(bean.getName());
        // Only the first cover entry is displayed, even when the record has several.
        if (bean.getFloorCoverImgEntitys().size() != 0){
            GlideUtils.loadImageView(mContext,bean.getFloorCoverImgEntitys().get(0).getImg_url(),houseOneImg);
        }else {
           GlideUtils.loadImageView(mContext,"",houseOneImg);
        }
        hosueOneAddress.setText(bean.getAddress());
        houseOnePf.setText("5.0");
        houseOnePl.setText("1230条评论");
        // A null average price shows the placeholder text instead of the word "null" that string
        // concatenation would otherwise produce.
        if (bean.getJunjia() == null){
            houseOnePrice.setText("暂无");
        }else {
            houseOnePrice.setText(bean.getJunjia() + "元/平米");
        }
        houseOneArea.setText(bean.getJianzhu_mianji() + "平米");

        if (bean.getBiaoqian() !=null){
            // Tags arrive as one comma-separated string; for example "a,b" becomes a two-element
            // list. Arrays.asList returns a fixed-size list backed by the split array.
            List<String> houseTabDatas = Arrays.asList(bean.getBiaoqian().split(","));
            HouseTabAdapater houseTabAdapater = new HouseTabAdapater(mContext, houseTabDatas,R.layout.item_house_tab);
            // The tag list is rebuilt for each bound record, so it also gets its own horizontal
            // layout manager each time.
            LinearLayoutManager linecar = new LinearLayoutManager(mContext);
            linecar.setOrientation(RecyclerView.HORIZONTAL);
            houseOneRecy.setLayoutManager(linecar);
            houseOneRecy.setAdapter(houseTabAdapater);
        }else {
            // Clearing the adapter stops a recycled item from showing the previous record's tags.
            houseOneRecy.setAdapter(null);
        }

    }
}
