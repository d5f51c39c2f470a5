/*
 * Binds one building summary to each row: the cover image, the name, the address and the average
 * price with a unit suffix. It also fills a nested horizontal list of labels split from a
 * comma-separated string. Each bind builds a new HouseTabAdapater and layout manager for the row's
 * inner RecyclerView. This replaces whatever a recycled row showed before.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.maincontent.adapater.HouseTabAdapater;
import com.quaderio.microcosmicnews.network.bean.house.AdverHouseBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class AdvisterHouseAdapater extends BaseRecyclerViewAdapter<AdverHouseBean> {

    public AdvisterHouseAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, AdverHouseBean bean) {
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.name);
        RecyclerView lableRey = holder.getView(R.id.item_house_lablerecy);
        TextView jvli = holder.getView(R.id.address);
        TextView price = holder.getView(R.id.price);

        // Only the first entry of the cover image list is loaded, through the rounded-image loader
        // of GlideUtils.
        GlideUtils.loadFourCiclreImageView(mContext, bean.getFloorCoverImgEntitys().get(0).getImg_url(), img);

        name.setText(bean.getName());
        jvli.setText(bean.getAddress());
        price.setText(bean.getJunjia() + "元/平米");

        // labls stays null when biaoqian is null or empty. Otherwise "a,b,c" splits into three
        // labels: a, b and c. Arrays.asList returns a fixed-size list backed by the split array.
        List labls = null;
        if (!TextUtils.isEmpty(bean.getBiaoqian()))
            labls = Arrays.asList(bean.getBiaoqian().split(","));
        // A fresh adapter and a horizontal LinearLayoutManager are made on every bind, so labels
        // from an item bound earlier do not carry over to a recycled row.
        HouseTabAdapater houseTabAdapater = new HouseTabAdapater(mContext, labls, R.layout.item_house_tab);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        lableRey.setLayoutManager(manager);
        lableRey.setAdapter(houseTabAdapater);

    }
}
