/*
 * Binds community posts to list rows, each row holding two alternative layouts. A post with two or
 * more attachments uses the grid layout, with a nested three-column image list. A post with fewer
 * uses the single layout, which shows at most one picture or video frame. Like and follow taps go
 * through PublicApi, and their callbacks write the new state back into the bean so a rebound row
 * stays correct. Share taps are forwarded to the owner's shareCallback. Post text starts at three
 * lines, and an expand/collapse toggle is decided after layout.
 */
package com.quaderio.microcosmicnews.community.adapater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.network.bean.community.CommunityBean;
import com.quaderio.microcosmicnews.publicactivity.PicMaxActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.utils.SPUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;
import java.util.Random;

public class CommunityAdapater extends BaseRecyclerViewAdapter<CommunityBean> {


    itemClick itemClick;
    /**
     * Must be set before any share row is tapped, because both share handlers call it directly.
     */
    shareCallback shareCallback;


    public void setItemClick(CommunityAdapater.itemClick itemClick) {
        this.itemClick = itemClick;
    }

    public CommunityAdapater(Context context, List<CommunityBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setShareCallback(CommunityAdapater.shareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * Every bind looks up the views of both layouts and reattaches all listeners. Each listener
     * captures the current item, so a recycled holder always acts on the post it last displayed.
     */
    @Override
    public void convert(BaseViewHolder holder, CommunityBean item) {
        LinearLayout oneLin = (LinearLayout) holder.getView(R.id.community_one_lin);
        LinearLayout threeLin = (LinearLayout) holder.getView(R.id.community_three_lin);
        final ImageView onePhoto = (ImageView) holder.getView(R.id.community_one_photo);
        final TextView oneName = (TextView) holder.getView(R.id.community_one_name);
        TextView oneRenzheng = (TextView) holder.getView(R.id.community_one_renzheng);
        final TextView oneJianjie = (TextView) holder.getView(R.id.community_one_jianjie);
        final TextView oneFllow = (TextView) holder.getView(R.id.community_one_guanzhu);
        final TextView oneCotent = (TextView) holder.getView(R.id.community_one_content);
        final ImageView oneImg = (ImageView) holder.getView(R.id.community_one_img);
        ImageView oneIsImage = (ImageView) holder.getView(R.id.community_one_isimage);
        LinearLayout oneZanLin = (LinearLayout) holder.getView(R.id.community_one_zan_lin);
        final TextView zanTx = (TextView) holder.getView(R.id.community_one_zan_tx);
        final ImageView oneZanIg = (ImageView) holder.getView(R.id.one_zan_img);
        LinearLayout oneShoucangLin = (LinearLayout) holder.getView(R.id.community_one_shoucang_lin);
        ImageView oneShoucangImg = (ImageView) holder.getView(R.id.community_one_shoucang_img);
        LinearLayout oneShareLin = (LinearLayout) holder.getView(R.id.community_one_share_lin);
        final TextView oneShow = (TextView) holder.getView(R.id.community_one_show);

        final ImageView threePhoto = (ImageView) holder.getView(R.id.community_three_photo);
        final TextView threeName = (TextView) holder.getView(R.id.community_three_name);
        TextView threeRenzheng = (TextView) holder.getView(R.id.community_three_renzheng);
        final TextView threeJianjie = (TextView) holder.getView(R.id.community_three_jianjie);
        final TextView threeFllow = (TextView) holder.getView(R.id.community_three_guanzhu);
        final TextView threeCotent = (TextView) holder.getView(R.id.community_three_content);
        RecyclerView threeRecy = (RecyclerView) holder.getView(R.id.community_three_recy);
        LinearLayout threeZanLin = (LinearLayout) holder.getView(R.id.community_three_zan_lin);
        final ImageView threeZanIg = (ImageView) holder.getView(R.id.three_zan_img);
        final TextView threezanTx = (TextView) holder.getView(R.id.community_three_zan_tx);
        LinearLayout threeShoucangLin = (LinearLayout) holder.getView(R.id.community_three_shoucang_lin);
        ImageView threeShoucangImg = (ImageView) holder.getView(R.id.community_three_shoucang_img);
        LinearLayout threeShareLin = (LinearLayout) holder.getView(R.id.community_three_share_lin);
        final TextView threeShow = (TextView) holder.getView(R.id.community_three_show);

        oneZanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id is sent as a string; on success the callback supplies the new like
                // state and total like count.
                PublicApi.dynamicFabulous(mContext, item.getId() + "", new PublicApi.FabulousCallback() {
                    @Override
                    public void onUpdateFabulousSuccess(boolean isFollow, int likeCount) {
                        // Writing the like state and count back into the item keeps them correct
                        // when the row is rebound after scrolling.
                        item.setIslike(isFollow == true ? 1 : 0);
                        item.setFavorCount(likeCount);
                        zanTx.setText(String.valueOf(likeCount));
                        oneZanIg.setImageResource(isFollow == true ? R.mipmap.zan_red : R.mipmap.item_zan);
                    }

                    @Override
                    public void onUpdateFabulousFailed() {
                        // Only the single layout reports a failed like; the grid layout's failure
                        // handler below does nothing.
                        ToastUtil.toastShortMessage("操作失败");
                    }
                });
            }
        });

        oneFllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty saved token means no login, so the login screen opens and no follow
                // request is sent. Like taps do not make this check.
                if (getToken().equals("")) {
                    mContext.startActivity(new Intent(mContext, PassWordLoginActivity.class));
                    return;
                }
                PublicApi.follow(mContext, item.getAuthorId(), new PublicApi.FollowCallBack() {
                    @Override
                    public void FabulousResulet(boolean follow, String string) {
                        // Only the exact text "关注成功" counts as followed. Any other message,
                        // including an error, switches the button and the bean to the unfollowed
                        // state.
                        if (string.equals("关注成功")) {
                            item.setIsFollowed(1);
                            oneFllow.setBackground(mContext.getResources().getDrawable(R.drawable.backgound_eee_four));
                            oneFllow.setText("已关注");
                        } else {
                            item.setIsFollowed(0);
                            oneFllow.setBackground(mContext.getResources().getDrawable(R.drawable.backgound_tx_red));
                            oneFllow.setText("关注");
                        }
                    }
                });
            }
        });

        oneShareLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a fixed title and link together with the post's content and id.
                shareCallback.share("微观资讯", item.getContent(), "http://www.baidu.com", item.getId());
            }
        });
        threeZanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicApi.dynamicFabulous(mContext, item.getId() + "", new PublicApi.FabulousCallback() {
                    @Override
                    public void onUpdateFabulousSuccess(boolean isFollow, int likeCount) {
                        item.setIslike(isFollow == true ? 1 : 0);
                        item.setFavorCount(likeCount);
                        threezanTx.setText(String.valueOf(likeCount));
                        threeZanIg.setImageResource(isFollow == true ? R.mipmap.zan_red : R.mipmap.item_zan);
                    }

                    @Override
                    public void onUpdateFabulousFailed() {

                    }
                });
            }
        });
        threeShoucangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        threeShareLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCallback.share("微观资讯", item.getContent(), "http://www.baidu.com", item.getId());
            }
        });
        threeFllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getToken().equals("")) {
                    mContext.startActivity(new Intent(mContext, PassWordLoginActivity.class));
                    return;
                }
                PublicApi.follow(mContext, item.getAuthorId(), new PublicApi.FollowCallBack() {
                    @Override
                    public void FabulousResulet(boolean follow, String string) {
                        if (string.equals("关注成功")) {
                            threeFllow.setBackground(mContext.getResources().getDrawable(R.drawable.backgound_eee_four));
                            threeFllow.setText("已关注");
                            item.setIsFollowed(1);
                        } else {
                            threeFllow.setBackground(mContext.getResources().getDrawable(R.drawable.backgound_tx_red));
                            threeFllow.setText("关注");
                            item.setIsFollowed(0);
                        }
                    }
                });
            }
        });


        oneShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text holds the state. "展开" means collapsed, so the tap lifts the
                // limit to 100 lines; any other text collapses back to 3.
                if (oneShow.getText().equals("展开")) {
                    oneCotent.setMaxLines(100);
                    oneShow.setText("收起");
                } else {
                    oneCotent.setMaxLines(3);
                    oneShow.setText("展开");
                }
            }
        });

        threeShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (threeShow.getText().equals("展开")) {
                    threeCotent.setMaxLines(100);
                    threeShow.setText("收起");
                } else {
                    threeCotent.setMaxLines(3);
                    threeShow.setText("展开");
                }
            }
        });


        // Two or more attachments pick the grid layout. For example, 3 images use the grid, 1
        // image uses the single layout with that image, and 0 use the single layout with no image.
        if (item.getOssList().size() != 0 && item.getOssList().size() != 1) {
            oneLin.setVisibility(View.GONE);
            threeLin.setVisibility(View.VISIBLE);
            GlideUtils.loadCiclreImageView(mContext, item.getHeadImgUrl(), threePhoto);
            if (item.getIsFollowed() == 0) {
                threeFllow.setText("关注");
                threeFllow.setBackgroundResource(R.drawable.backgound_tx_red);
            } else {
                threeFllow.setText("已关注");
                threeFllow.setBackgroundResource(R.drawable.backgound_eee_four);
            }
            if (item.getNickName() == null) {
                // A missing nickname shows "用户" plus a random number from 0 to 55554. The number
                // is redrawn on every bind, so the label can change when the row scrolls back.
                threeName.setText("用户" + new Random().nextInt(55555));
            } else {
                threeName.setText("" + item.getNickName());
            }
            if (item.getIntroduce() == null) {
                threeJianjie.setText("这个人很懒，什么都没有留下");
            } else {
                threeJianjie.setText("" + item.getIntroduce());
            }

            threeCotent.setText(item.getContent());
            threezanTx.setText(count(item.getFavorCount()));
            if (item.getIslike() == 0) {
                threeZanIg.setImageResource(R.mipmap.item_zan);
            } else {
                threeZanIg.setImageResource(R.mipmap.zan_red);
            }

            // A new three-column adapter is created on each bind, so the grid always reflects this
            // post's attachments.
            RecyImageAdapater adapater = new RecyImageAdapater(mContext, item.getOssList(), R.layout.item_img);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            threeRecy.setLayoutManager(manager);
            threeRecy.setAdapter(adapater);
            adapater.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Collects every attachment URL in order and opens the full-size viewer. The
                    // extra "date" carries the URL array and "index" carries the tapped cell
                    // position.
                    String[] imgstring = new String[item.getOssList().size()];
                    for (int i = 0; i < item.getOssList().size(); i++) {
                        imgstring[i] = item.getOssList().get(i).getOssUrl();
                    }
                    Intent intent = new Intent(mContext,PicMaxActivity.class);
                    intent.putExtra("date",imgstring);
                    intent.putExtra("index",position);
                    mContext.startActivity(intent);
                }
            });

            // The line count is only known after layout, so the toggle is decided here. Fewer than
            // 3 lines hides the toggle and removes the limit; otherwise the text is cut to 3 lines
            // with "展开". For example, 5-line text shows 3 lines and the toggle.
            threeCotent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first run so later layouts, such as after expanding, do not
                    // collapse the text again.
                    threeCotent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (threeCotent.getLineCount() < 3) {
                        threeShow.setVisibility(View.GONE);
                        threeCotent.setMaxLines(100);
                    } else {
                        threeShow.setVisibility(View.VISIBLE);
                        threeCotent.setMaxLines(3);
                        threeShow.setText("展开");
                    }
                    if (threeCotent.getLineCount() > 0) {
                        threeCotent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            oneLin.setVisibility(View.VISIBLE);
            threeLin.setVisibility(View.GONE);
            GlideUtils.loadCiclreImageView(mContext, item.getHeadImgUrl(), onePhoto);
            if (item.getNickName() == null) {
                oneName.setText("用户" + new Random().nextInt(55555));
            } else {
                oneName.setText("" + item.getNickName());
            }
            if (item.getIntroduce() == null) {
                oneJianjie.setText("这个人很懒，什么都没有留下");
            } else {
                oneJianjie.setText("" + item.getIntroduce());
            }
            oneCotent.setText(item.getContent());
            if (item.getIsFollowed() == 0) {
                oneFllow.setText("关注");
                oneFllow.setBackgroundResource(R.drawable.backgound_tx_red);
            } else {
                oneFllow.setText("已关注");
                oneFllow.setBackgroundResource(R.drawable.backgound_eee_four);
            }

            if (item.getIslike() == 0) {
                oneZanIg.setImageResource(R.mipmap.item_zan);
            } else {
                oneZanIg.setImageResource(R.mipmap.zan_red);
            }

            // With no attachments, both the preview image and the video badge are hidden.
            if (item.getOssList().size() == 0) {
                oneImg.setVisibility(View.GONE);
                oneIsImage.setVisibility(View.GONE);
            } else {
                // A first attachment whose URL lacks ".mp4" is loaded as a picture. An ".mp4" URL
                // gets a storage-side video snapshot query appended so the loader receives a still
                // frame, and the video badge is shown.
                if (item.getOssList().get(0).getOssUrl().indexOf(".mp4") == -1) {
                    GlideUtils.loadImageView(mContext, item.getOssList().get(0).getOssUrl(), oneImg);
                    oneIsImage.setVisibility(View.GONE);
                    oneImg.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.loadImageView(mContext, item.getOssList().get(0).getOssUrl() + "?x-oss-process=video/snapshot,t_1", oneImg);
                    oneIsImage.setVisibility(View.VISIBLE);
                    oneImg.setVisibility(View.VISIBLE);
                }
            }

            // The displayed like count comes from the bean, so a count written back by a like tap
            // survives rebinding.
            zanTx.setText(count(item.getFavorCount()));

            // Same deferred three-line decision as the grid layout, applied to the single layout's
            // text.
            oneCotent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    oneCotent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (oneCotent.getLineCount() < 3) {
                        oneShow.setVisibility(View.GONE);
                        oneCotent.setMaxLines(100);
                    } else {
                        oneShow.setVisibility(View.VISIBLE);
                        oneCotent.setMaxLines(3);
                        oneShow.setText("展开");
                    }
                    if (oneCotent.getLineCount() > 0) {
                        oneCotent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    public interface itemClick {
        void follow(String id);
    }

    /**
     * Implemented by the adapter's owner, which receives the title, the post content, the link and
     * the post id to carry out the share.
     */
    public interface shareCallback {
        void share(String title, String content, String url, int id);
    }

    /**
     * Reads the token saved under "sp_user_token", defaulting to an empty string, which the follow
     * handlers treat as logged out.
     */
    public String getToken() {
        String token = SPUtils.getString("sp_user_token", "");
        return token;
    }
}
