/*
 * Shows one video, chosen by the integer id in the starting intent, with the GSY player, the cover
 * image, the author, date, title and follow, like and collect state, and lists of recommended
 * videos and comments. getContent issues the detail, view, recommendation and comment requests and
 * wires up the recommendation list. setDetails fills the screen when the detail arrives. The
 * loaded videoBean is then shared by the follow, like, collect, share and comment handlers, each
 * of which returns without a request while it is still null. Destroying the screen releases all
 * GSY videos and blanks two static CFLconfig fields.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.audiovisual.adapater.VideoDetailsCommentAdapater;
import com.quaderio.microcosmicnews.audiovisual.adapater.VideoRecommendAdapater;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.network.bean.publics.LiveingEntity;
import com.quaderio.microcosmicnews.network.bean.video.RecommendEntity;
import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.utils.TimeUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*
 * 视频详情
 */
public class VideoDetailsActivity extends BaseActivity {

    @BindView(R.id.Video_v)
    StandardGSYVideoPlayer videoView;
    @BindView(R.id.video_title)
    TextView title;

    boolean isPlaying = false;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.video_title1)
    TextView title1;
    @BindView(R.id.user_photo)
    ImageView photo;
    @BindView(R.id.video_details_recy)
    RecyclerView recommendRecy;
    @BindView(R.id.video_details_live_recy)
    RecyclerView liveingRecy;
    @BindView(R.id.date_count)
    TextView dateCount;
    @BindView(R.id.floow)
    TextView floow;
    @BindView(R.id.shoucang_ig)
    ImageView shoucang_ig;
    @BindView(R.id.zan_ig)
    ImageView zan_ig;

    /**
     * Shared with the recommendation adapter and refilled in place on each successful reply, so
     * the adapter keeps seeing the same list.
     */
    ArrayList<RecommendEntity> Recommenddata = new ArrayList<>();
    VideoRecommendAdapater adapater;
    /**
     * Read from the intent with 0 as the default when no id extra is given; it is sent as text to
     * the detail, view and comment requests.
     */
    int videoId;
    /**
     * Null until the detail reply arrives. The toggle handlers update its flags after each
     * successful action, so the next toggle starts from the new state.
     */
    videoBean videoBean;
    @Override
    protected void setupView() {
        initView();
        getContent();
    }

    private void initView() {
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.VISIBLE);
        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetailsActivity.this.finish();
            }
        });
    }

    /**
     * The id is stored as an int extra, which matches getIntExtra in getContent.
     */
    public static void showVideoDetail(Context context, int id){
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    private void see() {
        // Reports a view of this video through PublicApi, with the int id turned into its decimal
        // string, for example 42 becomes "42".
        PublicApi.seeContent(mContext, videoId+"");
    }


    private void getContent() {
        videoId = getIntent().getIntExtra("id",0);
        NetworkManager.getInstance().findVideoDetails(new ProgressSubscriber<NetworkResult<videoBean>>(mContext, new SubscriberOnNextListener<NetworkResult<videoBean>>() {
            @Override
            public void onNext(NetworkResult<videoBean> newsEntityNetworkResult) {
                // A null result or null entity shows a toast and closes the screen. Network errors
                // do the same.
                if (newsEntityNetworkResult!=null&&newsEntityNetworkResult.getEntity()!=null&&newsEntityNetworkResult.getEntity()!=null){
                    videoBean = newsEntityNetworkResult.getEntity();
                    setDetails(videoBean);
                }else {
                    ToastUtil.toastShortMessage("获取失败!");
                    VideoDetailsActivity.this.finish();
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtil.toastShortMessage("获取失败!");
                VideoDetailsActivity.this.finish();
            }
        }, true, "加载中"), videoId+"");
        // These three requests are started once the detail request has been issued, not once it
        // has answered, since they need only videoId; their replies can arrive in any order.
        see();
        getRecommend();
        getLiveing();
        adapater = new VideoRecommendAdapater(mContext, Recommenddata, R.layout.item_audio_reommend);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recommendRecy.setLayoutManager(manager);
        recommendRecy.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Pausing and resetting the JC media player is tried and any exception is ignored,
                // so the move to the next video goes ahead either way.
                try {
                    JCMediaManager.instance().mediaPlayer.pause();
                    JCMediaManager.instance().mediaPlayer.reset();
                }catch (Exception e){

                }
                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                intent.putExtra("id",Recommenddata.get(position).getId());
                startActivity(intent);
                // The current screen finishes after starting the new one, so tapping through
                // recommendations does not stack detail screens.
                finish();
            }
        });
    }

    private void getRecommend() {
        NetworkManager.getInstance().findVideoRecommend(new ProgressSubscriber<NetworkResult<RecommendEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<RecommendEntity>>() {
            @Override
            public void onNext(NetworkResult<RecommendEntity> result) {
                if (result.isSuccess()) {
                    Recommenddata.clear();
                    Recommenddata.addAll(result.getContent());
                    adapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""),"4", "1");
    }

    private void setDetails(videoBean bean) {
        // A new ImageView serves as the cover: the app logo shows until Glide loads the cover URL
        // into it.
        ImageView img=new ImageView(mContext);
        img.setVisibility(View.VISIBLE);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setImageResource(R.mipmap.logo);
        GlideUtils.loadImageView(mContext, bean.getFrontCoverUrl(), img);
        videoView.setThumbImageView(img);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(img).build(videoView);
        videoView.setUpLazy(bean.getOssUrl(), true, null, null, bean.getTitle());
        videoView.getTitleTextView().setVisibility(View.GONE);
//设置返回按钮
        videoView.getBackButton().setVisibility(View.VISIBLE);
//设置全屏按钮
        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed first leaves this full-window mode before closing the screen.
                videoView.startWindowFullscreen(mContext, false, true);
            }
        });
        videoView.setAutoFullWithSize(true);
        videoView.setReleaseWhenLossAudio(false);
        videoView.setShowFullAnimation(true);
        videoView.setIsTouchWiget(false);
       GlideUtils.loadCiclreImageView(mContext, bean.getAuthorHeadImgUrl(), photo);

        if (bean.getAuthorName()==null){
            // With no author name, the placeholder shows the prefix plus a random number from 0 to
            // 54554... no, from 0 to 55554, so it can change each time the detail loads.
            name.setText("用户"+new Random().nextInt(55555));
        }else {
            name.setText(bean.getAuthorName());
        }
        // The publish time is multiplied by 1000L before formatting. The long factor keeps the
        // product from overflowing an int, for example 1,700,000,000 becomes 1,700,000,000,000.
        dateCount.setText(TimeUtils.getTimeFormatText(bean.getPublishTimestamp()*1000L));
        title1.setText(bean.getTitle());
        title.setText(bean.getRemark());
        // Each flag counts as off only when it is exactly 0; any other value shows the on state,
        // and the toggle handlers use the same test.
        if (bean.getisFollowed() == 0) {
            floow.setText("关注");
            floow.setBackgroundResource(R.drawable.backgound_tx_red);
        } else {
            floow.setText("已关注");
            floow.setBackgroundResource(R.drawable.backgound_eee_four);
        }
        if (bean.getIsLike()==0){
            zan_ig.setImageResource(R.mipmap.item_zan);
        }else {
            zan_ig.setImageResource(R.mipmap.zan_red);
        }
        if (bean.getIsCollect()==0){
            shoucang_ig.setImageResource(R.mipmap.shoucang);
        }else {
            shoucang_ig.setImageResource(R.mipmap.shoucang_redall);
        }

    }

    private void getLiveing(){
        NetworkManager.getInstance().getLiveingList(new ProgressSubscriber<NetworkResult<LiveingEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<LiveingEntity>>() {
            @Override
            public void onNext(NetworkResult<LiveingEntity> result) {
                if (result.isSuccess()) {
                    setLiveing(result.getContent());
                }
            }

        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""),videoId+"","5",1,1000);
    }

    private void setLiveing(List<LiveingEntity> list) {
        // Each successful comment reply builds a new adapter and layout manager rather than
        // updating existing ones.
        VideoDetailsCommentAdapater adapater1 = new VideoDetailsCommentAdapater(mContext, list, R.layout.item_comment);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        liveingRecy.setLayoutManager(manager);
        liveingRecy.setAdapter(adapater1);
    }

    private PublishLiveDialog dialog;
    @OnClick({R.id.shoucang_lin,R.id.zan_lin,R.id.video_share_lin,R.id.floow,R.id.liveing_rela})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.floow:// 关注
                followUser();
                break;
            case R.id.shoucang_lin:// 收藏
                // Collect, like and comment require a non-empty token and otherwise open password
                // login; follow does the same check inside followUser, while share does not check.
                if (getToken().equals("")){
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                Collection();
                break;
            case R.id.zan_lin:// 点赞
                if (getToken().equals("")){
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                fabulous();
                break;
            case R.id.video_share_lin:// 分享
                if (videoBean == null) {
                    break;
                }
                showShare(mContext, CFLconfig.videoshareUrl+ videoBean.getId(),"微观 · 视频 | "+videoBean.getTitle(),videoBean.getRemark(),videoBean.getFrontCoverUrl(), 3, videoBean.getId() + "", "",false);
                break;
            case R.id.liveing_rela:// 留言
                if (getToken().equals("")){
                    startActivity(PassWordLoginActivity.class);// 跳转到登录
                    return;
                }
                // The dialog is created on the first tap, and its submit listener is wired at that
                // point; later taps show the same instance.
                if (dialog == null) {
                    dialog = new PublishLiveDialog(mContext);
                    dialog.show();
                    setLiveDialogClick();
                } else {
                    dialog.show();
                }
                break;
        }
    }

    private void Collection(){
        if (videoBean == null) {
            return;
        }
        PublicApi.userCollection(mContext, videoBean.getId()+"", 5, new PublicApi.CallBack() {
            @Override
            public void FabulousResulet(boolean o) {
                if (o){
                    // The local flag is flipped from its previous value rather than read from the
                    // server, for example 0 becomes 1 and shows the filled icon. A failed call
                    // leaves the icon unchanged and shows no message.
                    if (videoBean.getIsCollect()==0){
                        videoBean.setIsCollect(1);
                        shoucang_ig.setImageResource(R.mipmap.shoucang_redall);
                    }else {
                        videoBean.setIsCollect(0);
                        shoucang_ig.setImageResource(R.mipmap.shoucang);
                    }
                }
            }
        });
    }


    private void fabulous() {
        if (videoBean == null) {
            return;
        }
        // The like handler applies the like state and count passed to the callback, so the icon
        // follows the server's answer rather than flipping locally.
        PublicApi.videoFabulous(mContext, videoBean.getId()+"", getUserId_2(), new PublicApi.FabulousCallback() {
            @Override
            public void onUpdateFabulousSuccess(boolean isLike, int count) {
                videoBean.setIsLike(isLike?1:0);
                videoBean.setFavorCount(count);
                zan_ig.setImageResource(isLike ?R.mipmap.zan_red: R.mipmap.item_zan);
            }

            @Override
            public void onUpdateFabulousFailed() {
                toastMessage("操作失败");
            }
        });
    }

    private void followUser() {
        if (getToken().equals("")){
            startActivity(PassWordLoginActivity.class);
            return;
        }
        if (videoBean == null) {
            return;
        }
        // Follow sends the author id. On success the flag and the button flip, and on failure a
        // toast is shown.
        PublicApi.follow(mContext, videoBean.getAuthorId(), new PublicApi.FollowCallBack() {
            @Override
            public void FabulousResulet(boolean o, String Error) {
                if (o){
                    if (videoBean.getisFollowed()==0){
                        videoBean.setisFollowed(1);
                        floow.setText("已关注");
                        floow.setBackgroundResource(R.drawable.backgound_eee_four);
                    }else {
                        videoBean.setisFollowed(0);
                        floow.setText("关注");
                        floow.setBackgroundResource(R.drawable.backgound_tx_red);
                    }
                }else {
                    toastMessage("操作失败");
                }



            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_video_details;
    }


    private void setLiveDialogClick() {
        dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
            @Override
            public void subMit(String liveText) {
                publishLive(liveText);

            }
        });
    }

    public void publishLive(String liveText){
        if (videoBean == null) {
            return;
        }
        PublicApi.recordMessage(mContext, videoBean.getId()+"", liveText,5, new PublicApi.CallBack() {
            @Override
            public void FabulousResulet(boolean o) {
                if (o){
                    // A successful comment is not added to the visible list here, since that list
                    // is filled only by getLiveing.
                    toastMessage("留言成功，审核中");
                }else {
                    toastMessage("留言失败");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Playback is paused when the screen leaves the foreground, and onResume does not restart
        // it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // All GSY players are released when the screen is destroyed, then the two static CFLconfig
        // fields are reset to empty strings.
        GSYVideoManager.releaseAllVideos();
        CFLconfig.type = "";
        CFLconfig.id = "";
    }

}
