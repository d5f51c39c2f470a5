/*
 * Binds one OldHouseEntity to each row. A row shows the cover image, the first salesman's photo in
 * a circle, the title, the area fields, the price, the room layout, the size, and the first
 * salesman's name, score and company. Each read that fails on a null or empty list sits in a try
 * block. Its catch falls back to an empty URL or empty text, so the rest of the row is still
 * bound.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.OldHouseEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class HandHouseMainAdapater extends BaseRecyclerViewPostionAdapter<OldHouseEntity> {

    public HandHouseMainAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, OldHouseEntity entity, int position) {
        ImageView img = holder.getView(R.id.img);
        ImageView photo = holder.getView(R.id.photo);
        TextView title = holder.getView(R.id.title);
        TextView address = holder.getView(R.id.address);
        TextView quyu = holder.getView(R.id.shequ);
        TextView userName = holder.getView(R.id.user_name);
        TextView userPf = holder.getView(R.id.user_pingfen);
        TextView userCp = holder.getView(R.id.user_dichan);
        TextView price = holder.getView(R.id.price);
        TextView shi = holder.getView(R.id.room);
        TextView mianji = holder.getView(R.id.mianji);

        // A null or empty cover list throws at get(0). The catch then passes an empty URL, so the
        // image view still gets a load call for this item.
        try {
            GlideUtils.loadImageView(mContext, entity.getHouseCoverImgEntitys().get(0).getImg_url(), img);
        }catch (Exception e){
            GlideUtils.loadImageView(mContext, "", img);
        }
        // The salesman photo uses the same fallback, but goes through the circular loader.
        try {
            GlideUtils.loadCiclreImageView(mContext, entity.getSalesmanEntitys().get(0).getPhoto_url(), photo);
        }catch (Exception e){
            GlideUtils.loadCiclreImageView(mContext, "", photo);
        }
        title.setText(entity.getTitle());
        // The shequ view shows getName and the address view shows getQuxian.
        quyu.setText(entity.getName());
        address.setText(entity.getQuxian());
        // Only the first salesman is shown. If the list is null or empty, these three fields are
        // cleared, so a recycled row does not keep the text of its previous item.
        try {
            userName.setText(entity.getSalesmanEntitys().get(0).getName());
            // The score is followed by a fixed suffix, so a score of 4 shows as 4 and then the
            // suffix.
            userPf.setText(entity.getSalesmanEntitys().get(0).getScore() + "分");
            userCp.setText(entity.getSalesmanEntitys().get(0).getCompany());
        }catch (Exception e){
            userName.setText("");
            userPf.setText("");
            userCp.setText("");
        }
        price.setText(entity.getPrice());
        // With room 2, office 1 and toilet 1, the text becomes "2室1厅1卫". The size is followed by
        // the square-metre sign.
        shi.setText(entity.getRoom()+"室"+entity.getOffice()+"厅"+entity.getToilet()+"卫");
        mianji.setText(entity.getSize()+"㎡");
    }
}
