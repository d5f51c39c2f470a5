/*
 * Binds each top-level comment row (avatar, nickname, relative time, text, like count and like
 * icon) and nests its replies by inflating one reply view per child entity into a container. The
 * like and reply controls carry the row's entity as their tag and share this adapter as their
 * click listener. onClick passes the tap to the optional CommentClickListener. After a like, it
 * refreshes every row whose id matches, so those rows are rebound from their current entity data.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.publics.LiveingEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.util.List;

public class VideoDetailsCommentAdapater extends BaseRecyclerViewAdapter<LiveingEntity> implements View.OnClickListener {


	/**
	 * Stays null when the three-argument constructor is used, and onClick then ignores every tap.
	 */
	private CommentClickListener commentClickListener;
	public VideoDetailsCommentAdapater(Context context, List<LiveingEntity> list, int layoutId, CommentClickListener commentClickListener) {
		super(context, list, layoutId);
		this.commentClickListener = commentClickListener;
	}
	public VideoDetailsCommentAdapater(Context context, List<LiveingEntity> list, int layoutId) {
		super(context, list, layoutId);
	}

	@Override
	public void convert(BaseViewHolder holder, LiveingEntity item) {
		ImageView user_photo = (ImageView) holder.getView(R.id.user_photo);
		TextView user_name = (TextView) holder.getView(R.id.user_name);
		TextView date = (TextView) holder.getView(R.id.date);
		TextView content = (TextView) holder.getView(R.id.content);

		//点赞
		View like = holder.getView(R.id.view_zan);
		// The tag is reset on every bind because row views are recycled; onClick reads it back to
		// know which comment was tapped.
		like.setTag(item);
		like.setOnClickListener(this);

		//点赞数
		TextView tv_like = (TextView)holder.getView(R.id.tv_zan);
		tv_like.setText(String.valueOf(item.getFabulous_count()));

		//是否喜欢
		ImageView imageView = (ImageView)holder.getView(R.id.imv_zan);
		// The icon is chosen only from isLike(), so it reflects whatever state the entity holds
		// when the row is rebound.
		imageView.setImageResource(item.isLike() ? R.mipmap.zan_red : R.mipmap.zan);

		//回复
		ImageView message = (ImageView)holder.getView(R.id.imv_message);
		message.setTag(item);
		message.setOnClickListener(this);
		GlideUtils.loadCiclreImageView(mContext,item.getMessageSenderHeadImgUrl(),user_photo);
		user_name.setText(item.getNick_name());
		if(item.getCreate_date()!=null){
			date.setText(TimeUtils.getTimeFormatText(item.getCreate_date().getTime()));
		} else {
			date.setText("");
		}

		content.setText(item.getMessage());

		//显示子评论
		LinearLayout subView = (LinearLayout) holder.getView(R.id.rev_sub_msg);
		// Clearing is needed because the holder is recycled; without it, replies from an earlier
		// row would remain and the new ones would be appended after them.
		subView.removeAllViews();

		if (item.getChildMessageEntitys() != null) {
			LiveingEntity[] liveingEntitys = item.getChildMessageEntitys();
			for (LiveingEntity liveingEntity : liveingEntitys) {
				subView.addView(getSutItemView(liveingEntity));
			}
		}
	}

	/**
	 * Builds a standalone reply view through SpecialSubCommentAdapter's sub-comment holder; since
	 * it is inflated with no parent, addView gives it the LinearLayout's default layout params.
	 */
	private View getSutItemView(LiveingEntity entity) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_comment, null, false);
		SpecialSubCommentAdapter.CommentSubViewHolder holder = new SpecialSubCommentAdapter.CommentSubViewHolder(view,mContext);
		holder.showContent(entity);

		return holder.itemView;
	}

	@Override
	public void onClick(View v) {
		if (commentClickListener == null) {
			return;
		}
		LiveingEntity liveingEntity = (LiveingEntity) v.getTag();
		if (v.getId() == R.id.view_zan) {
			commentClickListener.onLikeClick(liveingEntity);
			// Matches by id rather than by position, so if rows 2 and 5 hold the same id, both are
			// refreshed.
			for(int i = 0;i<getItemCount();i++){
				if(list.get(i).getId().equals(liveingEntity.getId())){
					notifyItemChanged(i);
				}
			}
		} else if (v.getId() == R.id.imv_message) {
			commentClickListener.onCommentClick(liveingEntity);
		}
	}


	public interface CommentClickListener{
		void onLikeClick(LiveingEntity commectInfo);

		void onCommentClick(LiveingEntity commectInfo);
	}
}
