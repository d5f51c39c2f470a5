/*
 * Renders one house listing per RecyclerView row. The base adapter calls convert for each bound
 * position, and convert fills the cover image, name, address and getJunjia text from a HouseBean.
 * It also builds a nested horizontal list of tag chips by splitting the bean's comma-separated tag
 * string and showing the pieces through HouseTabAdapater.
 */
package com.quaderio.microcosmicnews.house.helphouse.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.maincontent.adapater.HouseTabAdapater;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class ListAdapater extends BaseRecyclerViewPostionAdapter<HouseBean> {
    public ListAdapater(Context context, List<HouseBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, HouseBean houseBean,  int position) {
        // Rows are recycled, so every view set here must be set on every call, or a row can show
        // the previous listing's data.
        ImageView img = ((ImageView) holder.getView(R.id.img));
        TextView title = ((TextView) holder.getView(R.id.title));
        TextView bq = ((TextView)holder.getView(R.id.bq));
        TextView address = ((TextView)holder.getView(R.id.address));
        TextView price = ((TextView)holder.getView(R.id.price));
        RecyclerView tabRecy = ((RecyclerView)holder.getView(R.id.item_house_lablerecy));
        // The bq label is hidden for every row whatever the bean holds.
        bq.setVisibility(View.GONE);
        // If getting the first cover image fails for any reason (a null list, an empty list or a
        // null entry), the catch loads an empty URL, so this row still gets an image load.
        try{
            GlideUtils.loadImageView(mContext, houseBean.getFloorCoverImgEntitys().get(0).getImg_url(), img);

        }catch (Exception e){
            GlideUtils.loadImageView(mContext, "", img);
        }
        title.setText(houseBean.getName());
        // When biaoqian is null, tabRecy's adapter is cleared.
        if(houseBean.getBiaoqian()!=null) {

            // For example, "a,b,c" gives three chips. Arrays.asList wraps the split array in a
            // fixed-size list.
            List<String> tabList = Arrays.asList(houseBean.getBiaoqian().split(","));
            HouseTabAdapater tabAdapater = new HouseTabAdapater(mContext, tabList, R.layout.item_house_tab);
            // A new layout manager and adapter are made on each bind and replace whatever the
            // recycled row's tag list held.
            LinearLayoutManager tabManager = new LinearLayoutManager(mContext);
            tabManager.setOrientation(RecyclerView.HORIZONTAL);
            tabRecy.setLayoutManager(tabManager);
            tabRecy.setAdapter(tabAdapater);
        } else {
            tabRecy.setAdapter(null);
        }
        address.setText(houseBean.getAddress());
        price.setText(houseBean.getJunjia());

    }

}
