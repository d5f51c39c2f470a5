/*
 * Lists accounts in a header row with avatar and nickname, and marks each one with one of two
 * badge images chosen by the menu id given at construction.
 */
package com.quaderio.microcosmicnews.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.news.model.MicrocosmicNumberBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

public class MicrocosmicHeaderAdapter extends BaseQuickAdapter<MicrocosmicNumberBean, BaseViewHolder> {
     String  menuId;

    public MicrocosmicHeaderAdapter(String menuId) {
        super(R.layout.microcosmic_header_item);
        this.menuId=menuId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicrocosmicNumberBean item) {
        // Registering the badge as a child click view lets the list's item-child click listener
        // receive taps on it.
        helper.addOnClickListener(R.id.jiaobiao);
        ImageView jiaobiao=helper.getView(R.id.jiaobiao);
        ImageView headImageView=helper.getView(R.id.headIamgeView);
        TextView nickName=helper.getView(R.id.nickName);
        GlideUtils.loadImageView1(mContext,item.getHeadImgUrl(),headImageView);
        // Menu id "4" selects the viph badge and any other id selects vipl; menuId must not be
        // null.
        if(menuId.equals("4")){
            Glide.with(mContext).load(R.mipmap.viph).into(jiaobiao);
        }
        else{
            Glide.with(mContext).load(R.mipmap.vipl).into(jiaobiao);
        }
        nickName.setText(item.getNickname());
    }





}
