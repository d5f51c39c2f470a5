/*
 * Binds floor salesmen to rows showing a photo, a name, the wechat value, the work value and a
 * call button. The click listener captures the item of the current bind, so a tap passes that
 * salesman's phone to CallUtils. Rebinding a recycled row replaces the listener, so a tap never
 * reaches the phone of an earlier item.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.utils.CallUtils;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class AgentAdapater extends BaseRecyclerViewPostionAdapter<HouseDetailsBean.FloorSalesmanBean>{

    public AgentAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final HouseDetailsBean.FloorSalesmanBean item, int position) {
        ImageView img = holder.getView(R.id.user_photo);
        TextView keyName = holder.getView(R.id.name);
        TextView dongtai = holder.getView(R.id.dongtai);
        ImageView call = holder.getView(R.id.call);
        TextView xinlv = holder.getView(R.id.chengjiao);
        TextView pingfen = holder.getView(R.id.pingfen);

        GlideUtils.loadImageView(mContext, item.getPhoto_url(), img);
        keyName.setText(item.getName());
        dongtai.setText(item.getWechat());
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallUtils.call(mContext, item.getPhone());
            }
        });
        // The view with id chengjiao shows the work value followed by a fixed suffix.
        xinlv.setText(item.getWork()+"年");
    }
}
