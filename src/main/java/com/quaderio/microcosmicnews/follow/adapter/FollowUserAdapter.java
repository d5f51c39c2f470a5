/*
 * Binds each followed-user row in a recycler list. It draws the avatar, a verification badge, the
 * name and the signature from a FollowedUserBean and its nested UserInfoEntity, then wires the
 * cancel-follow text to a listener supplied at construction. The base adapter calls convert for
 * each bound row with that row's holder and item. The clicked bean travels through the view tag
 * rather than a captured position, so a recycled row reports the bean it was last bound to. The
 * listener is read when the click happens, and a null listener makes the click do nothing.
 */
package com.quaderio.microcosmicnews.follow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.follow.bean.FollowedUserBean;
import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class FollowUserAdapter extends BaseRecyclerViewAdapter<FollowedUserBean> {


    /**
     * Receives cancel-follow clicks and may be null, in which case clicks are ignored.
     */
    private FollowUserClickListener followUserClickListener;

    /**
     * The raw List, the context and the row layout id go to the base adapter; the mContext used in
     * convert comes from it.
     */
    public FollowUserAdapter(Context context, List list, int itemLayoutId, FollowUserClickListener followUserClickListener) {
        super(context, list, itemLayoutId);
        this.followUserClickListener = followUserClickListener;
    }

    @Override
    public void convert(BaseViewHolder holder, FollowedUserBean followedUserBean) {

        // This may be null, so the avatar and the signature each check it separately.
        UserInfoEntity userInfoEntity = followedUserBean.getObjectUser();
        // 用户头像
        ImageView headImg = holder.getView(R.id.imvUserHead);
        // When the object user is absent, the avatar falls back to the default head and the
        // signature is cleared.
        if (null != userInfoEntity){
            GlideUtils.loadUserHead(mContext,userInfoEntity.getHeadImgUrl(),headImg);
        } else {
            GlideUtils.loadUserHead(mContext,null,headImg);
        }
        // 用户等级图标
        ImageView imvLevel = holder.getView(R.id.imvLevel);
        // TextUtils.isEmpty treats both null and "" as no level, which hides the badge.
        if(TextUtils.isEmpty(followedUserBean.getVlevel())){
            imvLevel.setVisibility(View.GONE);
        }else{
            imvLevel.setVisibility(View.VISIBLE);
            // B 蓝V级，其他为黄V级
            if((followedUserBean.getVlevel()).equals("B")){// 蓝v
                imvLevel.setImageResource(R.mipmap.ic_user_level_blue);
            }else {
                imvLevel.setImageResource(R.mipmap.ic_user_level_yellow);

            }
        }
        // 用户名称
        TextView tvName = holder.getView(R.id.tvUserName);
        tvName.setText(followedUserBean.getObjectName());
        // 用户签名
        TextView tvSign = holder.getView(R.id.tvSign);
        if (null != userInfoEntity){
            tvSign.setText(userInfoEntity.getIntroduce());
        } else {
            // Setting null clears any text left over from the recycled row's previous bean.
            tvSign.setText(null);
        }

        TextView tvCancelFollow = holder.getView(R.id.tv_cancel_follow);
        // The tag is reset on every bind so that the click below reports this row's current bean.
        tvCancelFollow.setTag(followedUserBean);
        tvCancelFollow.setOnClickListener(view -> {
            FollowUserClickListener listener = followUserClickListener;
            if (listener != null) {
                listener.onCancelFollowClick((FollowedUserBean) view.getTag());
            }
        });
    }

    /**
     * Callback for the cancel-follow text; it receives the bean read back from the clicked view's
     * tag.
     */
    public interface FollowUserClickListener {
        void onCancelFollowClick(FollowedUserBean bean);
    }
}
