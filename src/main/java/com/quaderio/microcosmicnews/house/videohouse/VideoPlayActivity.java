/*
 * Plays one house video chosen by the id extra and shows its poster's photo, name and title, with
 * like and call actions. setupView sets up the player controls first and then fetches the video
 * record. Only when that request succeeds does setContent fill in the texts, set a cover image and
 * start playback. The fetched record is kept in houseVideoEntity, and the click handlers read the
 * phone number from it. onDestroy pauses playback and releases all players.
 */
package com.quaderio.microcosmicnews.house.videohouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.publics.HouseVideoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.CallUtils;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.kaisengao.likeview.like.KsgLikeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayActivity extends BaseActivity {

  @BindView(R.id.Video_v)
  StandardGSYVideoPlayer videoView;
  @BindView(R.id.like)
  ImageView like;
  @BindView(R.id.live_view)  //点赞
  KsgLikeView ksgLikeView;
  @BindView(R.id.user_photo)
  ImageView userPhoto;
  @BindView(R.id.user_name)
  TextView userName;
  @BindView(R.id.content)   //内容
  TextView content;

  /**
   * 0 when the extra is missing; the request is still sent, with "0" as the id.
   */
  int id;
  /**
   * Null until a successful response arrives. Errors and failed results leave it null.
   */
  HouseVideoEntity houseVideoEntity;

  @Override
  protected void setupView() {
    id = getIntent().getIntExtra("id", 0);
    initView();
    getContent();
    // Gives the like view the image it shows each time the like button calls addFavor.
    ksgLikeView.addLikeImage(R.drawable.like_ok);
  }

  private void getContent() {
    NetworkManager.getInstance().getOneHouseVideo(new ProgressSubscriber<NetworkResult<HouseVideoEntity>>(
            mContext, new SubscriberOnNextListener<NetworkResult<HouseVideoEntity>>() {
      @Override
      public void onNext(NetworkResult<HouseVideoEntity> result) {
        // A failed result shows nothing and leaves the player empty; the error handler below does
        // nothing either.
        if (result.isSuccess()) {
          houseVideoEntity = result.getEntity();
          setContent(houseVideoEntity);
        }
      }
    }, new SubscriberOnErrorListener() {
      @Override
      public void OnError(Throwable e) {
      }
    }, false, ""), "" + id);
  }

  private void setContent(HouseVideoEntity houseVideoEntity) {
    GlideUtils.loadCiclreImageView(mContext, houseVideoEntity.getPhoto_url(), userPhoto);
    userName.setText(houseVideoEntity.getName());
    content.setText(houseVideoEntity.getTitle());

    // The same video URL is passed to GlideUtils for the cover image, with the logo resource set
    // first so the view is not blank meanwhile.
    String url = houseVideoEntity.getVideo_url();
    ImageView imageView = new ImageView(mContext);
    //设置封面图
    imageView.setVisibility(View.VISIBLE);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    imageView.setImageResource(R.mipmap.logo);
    GlideUtils.loadImageView(mContext, url, imageView);
    videoView.setThumbImageView(imageView);
    // The thumbnail is set both directly and through the option builder. build applies the
    // builder's settings to videoView before the URL is set.
    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
    gsyVideoOption.setThumbImageView(imageView)
            .build(videoView);
    // Sets the URL with caching on, no cache folder, no header map and an empty title, then
    // startPlayLogic starts playback at once.
    videoView.setUpLazy(url, true, null, null, "");
    videoView.startPlayLogic();

    userPhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This listener is added only after the data has arrived, so houseVideoEntity is non-null
        // here. A tap on the photo before then does nothing.
        CallUtils.call(mContext, houseVideoEntity.getPhone());
      }
    });
  }

  private void initView() {
    //隐藏title
    videoView.getTitleTextView().setVisibility(View.GONE);
    //设置返回键
    videoView.getBackButton().setVisibility(View.VISIBLE);

    //设置返回按键功能
    videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    videoView.getTitleTextView().setVisibility(View.GONE);
    videoView.getBackButton().setVisibility(View.VISIBLE);
    videoView.getFullscreenButton().setVisibility(View.GONE);
    // The cast requires the back button's parent to be a LinearLayout. The margins are raw pixels,
    // not dp.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoView.getBackButton().getLayoutParams();
    params.setMargins(30, 50, 0, 0);
    videoView.getBackButton().setLayoutParams(params);

    //设置全屏按键功能
    videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        videoView.startWindowFullscreen(mContext, false, true);
      }
    });
    //自动旋转
    videoView.setAutoFullWithSize(true);
    //音频焦点冲突时是否释放
    videoView.setReleaseWhenLossAudio(false);
    //全屏动画
    videoView.setShowFullAnimation(true);
    //小屏时不触摸滑动
    videoView.setIsTouchWiget(false);
  }

  @Override
  protected int setLayout() {
    return R.layout.activity_video_house_play;
  }

  @OnClick({R.id.back, R.id.like, R.id.call})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.like:
        // Each tap adds a floating like and switches the icon to the liked image. Nothing stores
        // the like or sends it anywhere.
        ksgLikeView.addFavor();
        like.setImageResource(R.drawable.like_ok);
        break;
      case R.id.call:
        // the video details may not have loaded yet
        if (houseVideoEntity != null) {
          CallUtils.call(mContext, houseVideoEntity.getPhone());
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pauses and then releases every player held by GSYVideoManager, not only this one.
    GSYVideoManager.onPause();
    GSYVideoManager.releaseAllVideos();
  }
}
