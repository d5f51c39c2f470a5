/*
 * Feeds a mixed list to a RecyclerView: a VideoSpecialBean item becomes a special-topic card, and
 * anything else gets the video row layout. onBindViewHolder passes each item and its position to
 * convert. For a videoBean, convert binds a GSY player, the author, time, title, and like and
 * comment counts. For a VideoSpecialBean, it binds an image and title card that opens
 * SpecialActivity. Likes go through PublicApi.newsFabulous in updateFabulous, and share taps and
 * row taps go to the ShareClick and OnItemClickListener callbacks with the row position.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.video.rotation.VideoSpecialBean;
import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.utils.TimeUtils;
import com.quaderio.microcosmicnews.view.TagTextView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*
* 视频
*/
public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any value
     * other than TYPE_SPECIAL gets the video layout.
     */
    private final int TYPE_VIDEO = 0;
    private final int TYPE_SPECIAL = 1;

    private Context mContext;
    /**
     * Raw list holding videoBean and VideoSpecialBean items side by side; when null, getItemCount
     * reports zero.
     */
    private List mList;


    public VideoAdapter(Context context, List list) {
        mContext = context;
        mList = list;
    }

    /**
     * Callback for the share button; it receives the position captured when the row was last
     * bound.
     */
    public interface ShareClick{
        void shareClick(int pos);
    }

    ShareClick shareClick;

    public void setShareClick(ShareClick shareClick) {
        this.shareClick = shareClick;
    }

    /**
     * Receives taps on the whole row from both holder types. The holders call it directly, so it
     * has to be set before rows are tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SPECIAL) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_special_v2, parent, false);
            return new SpecialViewHolder(v);

        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_videomain, parent,
                    false);
            VideoViewHolder holder = new VideoViewHolder(v);
            return holder;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The item is fetched by position and bound by convert; getItemViewType has already chosen
        // the holder type for the same position.
        Object entity = mList.get(i);
        convert(viewHolder, entity, i);
    }

    @Override
    public int getItemViewType(int position) {
        // Only VideoSpecialBean is checked here, so an item of any other class gets a
        // VideoViewHolder; convert then binds it only if it is a videoBean.
        if (mList.get(position)instanceof VideoSpecialBean) {
            return TYPE_SPECIAL;
        } else {
            return TYPE_VIDEO;
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void convert(RecyclerView.ViewHolder viewHolder, Object o, int pos) {
        if (o instanceof videoBean) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            // Storing the position lets the holder's row click report the index of the item it
            // currently shows.
            holder.bind(pos);

            videoBean entity = (videoBean) o;
            ImageView imvPhoto = (ImageView) holder.getView(R.id.user_photo);
            TextView tvName = (TextView) holder.getView(R.id.name);

            TextView tvDate = (TextView) holder.getView(R.id.date);
            TextView tvContent = (TextView) holder.getView(R.id.content);

            StandardGSYVideoPlayer playerView = (StandardGSYVideoPlayer) holder.getView(R.id.Video_v);

            ImageView imvZan = (ImageView) holder.getView(R.id.imv_zan);
            View viewZan = holder.getView(R.id.view_zan);
            TextView tvZan = (TextView) holder.getView(R.id.zan);
            // The listener is reattached on every bind and captures this row's entity and views,
            // so a recycled row updates the right item.
            viewZan.setOnClickListener(v -> updateFabulous(entity, tvZan, imvZan));

            TextView pinglun = (TextView) holder.getView(R.id.pinglun);
            LinearLayout share = (LinearLayout) holder.getView(R.id.share);

            // Player setup runs on every bind with the video URL, title and cover image URL; see
            // initView.
            initView(playerView, entity.getOssUrl(), entity.getTitle(), entity.getFrontCoverUrl());
            GlideUtils.loadCiclreImageView(mContext, entity.getAuthorHeadImgUrl(), imvPhoto);
            if (entity.getAuthorName() == null) {
                // When the author name is missing, a new random number from 0 to 55554 is drawn on
                // every bind, so the shown name can change when the row is rebound.
                tvName.setText("用户" + new Random().nextInt(55555));

            } else {
                tvName.setText(entity.getAuthorName());

            }
            // The publish timestamp is scaled from seconds to milliseconds; the 1000L literal
            // makes the multiply happen in long arithmetic.
            tvDate.setText(TimeUtils.getTimeFormatText(entity.getPublishTimestamp() * 1000L));
            tvContent.setText(entity.getTitle());

            // The count is cast to double before the division. For example, 25300 shows "2.53w",
            // and 1500 shows "1.5k". Exactly 10000 falls to the k branch and shows
            // "10.0k".
            if (entity.getFavorCount() > 10000) {
                tvZan.setText((double) entity.getFavorCount() / 10000 + "w");
            } else if (entity.getFavorCount() > 1000) {
                tvZan.setText((double) entity.getFavorCount() / 1000 + "k");
            } else {
                tvZan.setText(entity.getFavorCount() + "");
            }

            // Comment counts use the same thresholds. Both comparisons are strict, so 1000 shows
            // "1000" and 12345 shows "1.2345w".
            if (entity.getCommentCount() > 10000) {
                pinglun.setText((double) entity.getCommentCount() / 10000 + "w");
            } else if (entity.getCommentCount() > 1000) {
                pinglun.setText((double) entity.getCommentCount() / 1000 + "k");
            } else {
                pinglun.setText(entity.getCommentCount() + "");
            }
            share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    shareClick.shareClick(pos);

                }
            });

            } else if (o instanceof VideoSpecialBean) {
                SpecialViewHolder holder = (SpecialViewHolder) viewHolder;
                holder.bind(pos);
                VideoSpecialBean entity = (VideoSpecialBean) o;

                // Tapping the special card opens SpecialActivity with the item's string id and
                // special type. This listener is separate from the whole-row click handled by
                // SpecialViewHolder.
                View viewSpecial = holder.getView(R.id.view_special);
                viewSpecial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialActivity.showSpecial(mContext, entity.getStringId(), entity.getSpecial_type());
                    }
                });


                ImageView imageView = (ImageView) holder.getView(R.id.specialImgView);
                GlideUtils.loadImageView(mContext, entity.getMediaUrl(), imageView);
                TagTextView tagTextView = (TagTextView) holder.getView(R.id.tagTextView);

                // The title is shown with an empty tag list.
                tagTextView.setContentAndTag(entity.getTitle(), new ArrayList<String>());

            }
    }

    /**
     * 点赞、取消点赞
     *
     * @param entity
     */
    public void updateFabulous(videoBean entity, TextView tvZan, ImageView imvZan) {
        // The id is sent as a string; on success, the server's status and count replace what the
        // row shows.
        PublicApi.newsFabulous(mContext, entity.getId() + "", new PublicApi.FabulousCallback() {
            @Override
            public void onUpdateFabulousSuccess(boolean status, int fabulous) {
                // Writing the returned count into the entity keeps it in place when convert runs
                // again for this row.
                entity.setFavorCount(fabulous);

                // Same w/k formatting as in convert, e.g. 1500 shows "1.5k".
                if (fabulous > 10000) {
                    tvZan.setText((double) fabulous / 10000 + "w");
                } else if (fabulous > 1000) {
                    tvZan.setText((double) fabulous / 1000 + "k");
                } else {
                    tvZan.setText(fabulous + "");
                }
                // status picks the red or the plain like icon.
                imvZan.setImageResource(status ? R.mipmap.zan_red : R.mipmap.zan);
            }

            @Override
            public void onUpdateFabulousFailed() {
                // On failure, the count and icon stay as they were and a short toast is shown.
                ToastUtil.toastShortMessage("操作失败!");

            }
        });
    }

    /**
     * Configures one StandardGSYVideoPlayer for a row: a cover thumbnail, a 110 by 110 start
     * button, a lazy URL setup with a title, fullscreen on its button and touch gestures turned
     * off.
     */
    private void initView(StandardGSYVideoPlayer player, String mp4Url, String title, String img) {
        // A new ImageView is made on each call; the logo resource shows until Glide delivers the
        // cover image.
        ImageView imageView = new ImageView(mContext);
        imageView.setVisibility(View.VISIBLE);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.logo);
        GlideUtils.loadImageView(mContext, img, imageView);
        player.setThumbImageView(imageView);
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView).build(player);
        ViewGroup.LayoutParams params = player.getStartButton().getLayoutParams();
        // These sizes are raw pixels, so the button's physical size varies with screen density.
        params.height = 110;
        params.width = 110;
        player.getStartButton().setLayoutParams(params);
        //设置播放URL
        player.setUpLazy(mp4Url, true, null, null, title);
        //增加title
        player.getTitleTextView().setVisibility(View.VISIBLE);
        // setTextSize with one argument uses scaled pixels, so this is 14sp.
        player.getTitleTextView().setTextSize(14);
        //隐藏返回键
        player.getBackButton().setVisibility(View.GONE);
        //全屏按钮触发全屏
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(mContext, false, true);
            }
        });
        //设置标记
        player.setPlayTag("TAG");
        //设置全屏
        player.setAutoFullWithSize(true);
        //失去音频焦点时不释放
        player.setReleaseWhenLossAudio(false);
        //设置动画
        player.setShowFullAnimation(true);
        //关闭触摸手势
        player.setIsTouchWiget(false);
    }

    /**
     * Holder for special cards; the whole item view reports taps to onItemClickListener with the
     * position set by bind.
     */
    private class SpecialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int pos;

        public SpecialViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        public void bind(int pos) {
            this.pos = pos;
        }

        public View getView(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(view, pos);
        }
    }

    /**
     * Holder for video rows, with the same click and view lookup pattern as SpecialViewHolder.
     */
    private class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int pos;

        public VideoViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        public void bind(int pos) {
            this.pos = pos;
        }

        /**
         * Views are looked up with findViewById on every call rather than cached.
         */
        public View getView(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(view, pos);
        }
    }
}
