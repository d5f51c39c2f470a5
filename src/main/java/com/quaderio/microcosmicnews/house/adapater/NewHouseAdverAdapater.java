/*
 * Binds a mixed list in which each item is either a new-development listing or an advert banner,
 * chosen by the item's runtime type. The row layout holds three blocks: the single-listing block,
 * the three-image block and the advert block. Each branch sets the visibility of all three, so
 * exactly one block shows for the two known types. A listing fills the name, the cover, the
 * address, the prices and the tag chips. An advert only loads its cover image into the banner
 * view. An item of any other type changes nothing, so its row keeps whatever state the recycled
 * views already had.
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
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The element type is Object so that listings and adverts can be interleaved in one list. convert
 * sorts them out with instanceof.
 */
public class NewHouseAdverAdapater extends BaseRecyclerViewAdapter<Object> {

    public NewHouseAdverAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        LinearLayout lin = (LinearLayout) holder.getView(R.id.house_one_lin);
        LinearLayout three_lin = (LinearLayout) holder.getView(R.id.house_three_lin);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.adverLin);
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

        ImageView adverImg = (ImageView) holder.getView(R.id.adver_img);

        // Listing branch: the single-listing block is shown, and the three-image block and the
        // advert block are hidden.
        if(item instanceof HouseBean) {
            HouseBean homeBean = (HouseBean) item;
            lin.setVisibility(View.VISIBLE);
            three_lin.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);

            houseName.setText(homeBean.getName());

            // The cover list must be non-null, since size() is called on it directly. An empty
            // list loads an empty URL instead.
            if (homeBean.getFloorCoverImgEntitys().size() != 0) {
                GlideUtils.loadImageView(mContext, homeBean.getFloorCoverImgEntitys().get(0).getImg_url(), img);
            } else {
                GlideUtils.loadImageView(mContext, "", img);
            }

            xinglou.setText(homeBean.getAddress());
            // The score and the review count are constant text, not item data.
            pingfen.setText("5.0");
            pinglun.setText("1230条评论");
            // A null average price shows "暂无". Otherwise 30000 shows "30000元/平米".
            if (homeBean.getJunjia() == null) {
                price.setText("暂无");
            } else {
                price.setText(homeBean.getJunjia() + "元/平米");
            }
            // The built area gets the square-metre suffix, so 140 gives "140平米".
            area.setText(homeBean.getJianzhu_mianji() + "平米");

            // The comma-separated tags become chips in a horizontal list. A null tag string leaves
            // the list empty.
            if (homeBean.getBiaoqian() != null) {
                List<String> biaoqians = Arrays.asList(homeBean.getBiaoqian().split(","));

                HouseTabAdapater adapater = new HouseTabAdapater(mContext, biaoqians, R.layout.item_house_tab);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapater);
            } else {
                recyclerView.setAdapter(null);
            }
        }else if(item instanceof HandHouseRotaEntity){
            HandHouseRotaEntity entity = (HandHouseRotaEntity) item;
            lin.setVisibility(View.GONE);
            three_lin.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext,entity.getCoverImg(),adverImg);
        }



    }
}
