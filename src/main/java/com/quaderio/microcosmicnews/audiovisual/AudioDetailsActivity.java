/*
 * Shows the details of one audio item. It loads an episode list and author info for the id in the
 * launching intent and plays the episodes in order with an AliListPlayer. A signed-in user can
 * also like, collect, follow, share and leave messages. The detail response fills the header,
 * prepares the episode at AudioPlayIndex and then loads the message list, which needs the content
 * id taken from that detail. The seek bar position is not read from the player: a Handler loop
 * (play, runnable, cancel) counts it, adding 1000 or 2000 ms each second while the audio is
 * playing and prepared and the bar is not being dragged. Completion, forward and back move
 * AudioPlayIndex, reset the player and call setAudio again, and its prepared callback restarts the
 * loop.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.audiovisual.adapater.AudiosRecommendAdapater;
import com.quaderio.microcosmicnews.audiovisual.adapater.VideoDetailsCommentAdapater;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioDetailsEntity;
import com.quaderio.microcosmicnews.network.bean.audio.AudioDetailsUser;
import com.quaderio.microcosmicnews.network.bean.audio.NetworklResultAudio;
import com.quaderio.microcosmicnews.network.bean.audio.RecommendAudioEntity;
import com.quaderio.microcosmicnews.network.bean.publics.LiveingEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.progress.ProgressDialogHandler;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Relies on BaseActivity for the setLayout and setupView hooks and for mContext, toastMessage,
 * getToken, startActivity(Class) and showShare, none of which are declared in this class.
 */
public class AudioDetailsActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    /**
     * A single player is reused for every episode: initView creates it, each new source is
     * preceded by reset, and onDestroy releases it.
     */
    AliListPlayer aliyunVodPlayer;
    public static String TAG = "Audio";
    @BindView(R.id.play_img)
    ImageView play;
    @BindView(R.id.seek)
    SeekBar seekBar;
    @BindView(R.id.titles)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.beisu_tx)
    TextView beisuTx;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.is_follow)
    TextView isFloow;
    @BindView(R.id.creat_date)
    TextView creatDate;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.user_photo)
    ImageView UserPhoto;
    @BindView(R.id.is_colltion)
    ImageView isColltion;
    @BindView(R.id.is_colltions)
    ImageView isColltion1;
    @BindView(R.id.audio_recomend_recy)
    RecyclerView recomendRecy;
    /**
     * Bound to Recommenddata, which getContent refills in place before notifying this adapter.
     */
    AudiosRecommendAdapater adapater;
    @BindView(R.id.is_like)
    ImageView isLike;

    @Override
    protected void setupView() {
        // The id extra selects which audio getContent requests; if the extra is absent, AudioId is
        // null and is passed on as null.
        AudioId = getIntent().getStringExtra("id");
        customToolBar.setTitle("标题");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created before getContent so that setAudio and the player callbacks always have a
        // handler to send their loading codes to.
        progressDialog = new ProgressDialogHandler(mContext, true, "加载中", true);
        initAdapater();
        // getContent only starts the requests here; setAudio, reached from its success callback,
        // uses the player that initView creates on the next line.
        getContent();
        initView();
    }

    @BindView(R.id.audio_details_liveing)
    RecyclerView liveingRecy;
    private PublishLiveDialog dialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_audio_details;
    }

    /**
     * True only between a start and the next pause, the end of the last episode or onPause; the
     * progress tick advances only while it is set.
     */
    boolean isPlaying = false;
    /**
     * Set while the user holds the seek bar thumb, so the tick does not overwrite the position
     * being dragged.
     */
    private boolean isSeekbarChaning;
    /**
     * Cleared when a new source is loaded and set once it is prepared, so the tick never counts
     * for an episode whose duration is not yet known.
     */
    boolean isDateSuce = false;
    int downDate = 0;
    /**
     * Speed as an int, toggled between 1 and 2 by the speed button; the tick adds 1000 ms per
     * second at 1 and 2000 ms otherwise.
     */
    private int beisu = 1;
    /**
     * Episode duration in milliseconds from the player, used as the seek bar maximum and as the
     * right half of the time text.
     */
    int allDate;
    ProgressDialogHandler progressDialog;

    /**
     * Index into list of the episode being played; completion, forward and back change it, and
     * setAudio reads it.
     */
    private int AudioPlayIndex = 0;
    //音频id
    private String AudioId;
    //    内容id
    private String contentId;
    //    用户id
    private String userId;
    private boolean isLikes = false;
    private boolean isFollow = false;
    private boolean isColltions = false;
    boolean one = true;
    /**
     * Used only by startTimer; cancel() removes the Handler runnable and leaves this timer alone.
     */
    private Timer timer;
    /**
     * Counted playback position in milliseconds. The tick raises it, a drag sets it and an
     * auto-started prepare resets it; the player is never asked for it.
     */
    int downTime = 0;

    /**
     * Shared with the recommendation adapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<RecommendAudioEntity> Recommenddata = new ArrayList<>();

    private void initAdapater() {
        adapater = new AudiosRecommendAdapater(mContext, Recommenddata, R.layout.item_audio_reommend);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recomendRecy.setLayoutManager(layoutManager);
        recomendRecy.setAdapter(adapater);
        // Picking a recommendation opens a new copy of this screen for that id and finishes this
        // one, so the old player is released in onDestroy instead of being switched to the new
        // item.
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AudioDetailsActivity.class);
                intent.putExtra("id", Recommenddata.get(position).getId());
                startActivity(intent);
                finish();
            }
        });
    }

    private void initView() {
        aliyunVodPlayer = AliPlayerFactory.createAliListPlayer(getApplicationContext());
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e("888888", "播放完成");
//                播放所有选集
                if (AudioPlayIndex == list.size() - 1) {
                    toastMessage("当前是最后一集");
                    isPlaying = false;
                    play.setImageResource(R.mipmap.audio_play_large);
                } else {
                    AudioPlayIndex++;
                    // reset clears the finished source before setAudio sets the next one on the
                    // same player.
                    aliyunVodPlayer.reset();
                    setAudio(list);
                }
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Log.e("888888", "播放出错" + errorInfo.getMsg());
                // Code 2 is the same code that onPrepared and setAudio's catch block send, ending
                // the loading phase that setAudio opened with code 1.
                Message message = new Message();
                message.what = 2;
                progressDialog.handleMessage(message);
            }
        });
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Log.e("888888", "资源准备完毕");
                Message message = new Message();
                message.what = 2;
                progressDialog.handleMessage(message);
                // Every prepared item restarts the progress loop once. one stays true until the
                // user presses play, forward or back. While it is true, a prepared item is not
                // started itself, so isPlaying stays false and the bar does not move.
                cancel();
                play();
                isDateSuce = true;
                // The duration is in milliseconds, matching the seek bar units and the division by
                // 1000 in setDate.
                allDate = (int) aliyunVodPlayer.getDuration();
                setDate((int) aliyunVodPlayer.getSpeed(), allDate);
                if (!one) {
                    // The counted position restarts at zero because the new episode plays from its
                    // start.
                    downTime = 0;
                    aliyunVodPlayer.start();
                    isPlaying = true;
                    play.setImageResource(R.mipmap.audio_pause);
                }
            }
        });
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {
            }
        });
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {

            }
        });
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                Log.e("888888", "缓冲开始");
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                Log.e("888888", "缓冲进度" + i + "------------" + v);
            }

            @Override
            public void onLoadingEnd() {
                Log.e("888888", "缓冲完毕");
            }
        });
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                Log.e("888888", "拖动结束");
            }
        });
        aliyunVodPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleHide(long l) {

            }

            @Override
            public void onSubtitleShow(long l, String s) {

            }
        });
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {

            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                Log.e("888888", "播放器状态改变-----" + i);
            }
        });
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {

            }
        });
        // The drag is applied only on release; no position change is sent to the player while the
        // thumb moves.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动过程中回调方法
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {

            }

            //按住时回调的方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;
            }

            //松开时回调方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = false;
                // Progress is in milliseconds because setDate makes allDate the maximum, so it
                // goes straight to seekTo. Syncing downTime lets the tick continue from where the
                // thumb was dropped.
                aliyunVodPlayer.seekTo(seekBar.getProgress());
                downTime = seekBar.getProgress();
                setDate(downTime, allDate);
            }
        });
    }

    private void getContent() {
        // The detail response drives the rest. setAudiouser must run before getLiveing because it
        // sets contentId, which the message list request sends.
        NetworkManager.getInstance().getAudioDetails(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworklResultAudio<AudioDetailsEntity>>() {
            @Override
            public void onNext(NetworklResultAudio<AudioDetailsEntity> result) {
                if (result.isSuccess()) {
                    list = result.getContent();
                    audioDetailsUser = result.getEntity();
                    setAudiouser(audioDetailsUser);
                    setAudio(list);
                    getLiveing();
                } else {
                    // A failed result shows the server message and leaves list and
                    // audioDetailsUser unset.
                    toastMessage(result.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            // Errors are ignored here, so list and audioDetailsUser stay null. As a result the
            // forward and share buttons do nothing.
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""), AudioId);

        // Recommendations load independently of the detail request; each success replaces the list
        // instead of appending to it.
        NetworkManager.getInstance().findAudioRecommend(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<RecommendAudioEntity>>() {
            @Override
            public void onNext(NetworkResult<RecommendAudioEntity> result) {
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
        }, false, ""), "4", "1");
    }

    private void setAudiouser(AudioDetailsUser audioDetailsUser) {
        GlideUtils.loadCiclreImageView(mContext, audioDetailsUser.getAuthorHeadImgUrl(), UserPhoto);
        GlideUtils.loadImageView(mContext, audioDetailsUser.getFrontCoverUrl(), titleImg);
        // A missing nickname gets a placeholder name with a random number from 0 to 54554, so it
        // changes on every load.
        if (null == audioDetailsUser.getAuthorNickName()) {
            userName.setText("用户" + new Random().nextInt(55555));
        } else {
            userName.setText(audioDetailsUser.getAuthorNickName());
        }
        customToolBar.setTitle(audioDetailsUser.getName());
        // contentId is later sent by like, collect and message posting; userId is sent by follow.
        contentId = audioDetailsUser.getId();
        userId = audioDetailsUser.getAuthorId();
        // Shows the creation time as yyyy-MM-dd; on ParseException the trace is printed and the
        // date text is left unchanged.
        try {
            creatDate.setText(DateUtil.longToString(audioDetailsUser.getCreateDate().getTime(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        content.setText(audioDetailsUser.getDescription());
        // Each server flag is 0 for not set, and any other value counts as set. The local booleans
        // mirror these, so the buttons can toggle without reloading.
        if (audioDetailsUser.getIsFollowed() == 0) {
            isFollow = false;
            isFloow.setBackgroundResource(R.drawable.backgound_tx_red);
            isFloow.setText("关注");
        } else {
            isFollow = true;
            isFloow.setBackgroundResource(R.drawable.backgound_eee_four);
            isFloow.setText("已关注");
        }
        if (audioDetailsUser.getIsLike() == 0) {
            isLikes = false;
            isLike.setImageResource(R.mipmap.item_zan);
        } else {
            isLikes = true;
            isLike.setImageResource(R.mipmap.zan_red);
        }
        // Both collect icons always show the same state, because they trigger the same action.
        if (audioDetailsUser.getIsCollect() == 0) {
            isColltions = false;
            isColltion.setImageResource(R.mipmap.shoucang);
            isColltion1.setImageResource(R.mipmap.shoucang);
        } else {
            isColltions = true;
            isColltion.setImageResource(R.mipmap.shoucang_redall);
            isColltion1.setImageResource(R.mipmap.shoucang_redall);
        }
    }

    /**
     * The episodes of this audio; null until the detail request succeeds.
     */
    List<AudioDetailsEntity> list;

    /**
     * Loads the episode at AudioPlayIndex. Any exception, such as a null list or an index past its
     * end, is reported as an invalid source and closes the loading state.
     */
    private void setAudio(List<AudioDetailsEntity> content) {
        try {
            Message message = new Message();
            // Code 1 opens the loading phase, which onPrepared, onError or the catch block below
            // later follow with code 2.
            message.what = 1;
            progressDialog.handleMessage(message);
            // Clearing this stops the tick from counting until onPrepared runs for the new source.
            isDateSuce = false;
            title.setText(content.get(AudioPlayIndex).getName());
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(content.get(AudioPlayIndex).getOssUrl());
            aliyunVodPlayer.setDataSource(urlSource);
            aliyunVodPlayer.prepare();
            // For the last episode only, pause is called right after prepare.
            if (AudioPlayIndex == content.size() - 1) {
                aliyunVodPlayer.pause();
            }

        } catch (Exception e) {
            toastMessage("无效的播放源");
            Message message = new Message();
            message.what = 2;
            progressDialog.handleMessage(message);
        }
    }

    /**
     * One handler serves all the buttons. Except for back, forward, play, speed and the two share
     * buttons, each action first sends a user with an empty token to the password login screen and
     * returns.
     */
    @OnClick({R.id.audio_back, R.id.is_follow, R.id.play_img, R.id.beisu, R.id.is_colltion, R.id.audio_coll, R.id.audio_forward
            , R.id.share, R.id.top_share, R.id.is_like1, R.id.liveing_recy
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.liveing_recy:
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                // The dialog is built and wired once, then reused; setLiveDialogClick must come
                // after construction because it reads the dialog field.
                if (dialog == null) {
                    dialog = new PublishLiveDialog(mContext);
                    dialog.show();
                    setLiveDialogClick();
                } else {
                    dialog.show();
                }
                break;
            case R.id.is_like1:
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                // The like icon is set from the callback's isLiked result, not by flipping a local
                // flag.
                PublicApi.dynamicFabulous(mContext, contentId, new PublicApi.FabulousCallback() {

                    @Override
                    public void onUpdateFabulousSuccess(boolean isLiked, int currentCount) {
                        isLike.setImageResource(isLiked ? R.mipmap.zan_red : R.mipmap.item_zan);
                    }

                    @Override
                    public void onUpdateFabulousFailed() {
                        toastMessage("操作失败");
                    }
                });
                break;
            case R.id.audio_coll:
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                // On success the local isColltions flag and both icons flip. The new state follows
                // the local flag, not a state returned by the server.
                PublicApi.userCollection(mContext, contentId, 4, new PublicApi.CallBack() {
                    @Override
                    public void FabulousResulet(boolean isAdd) {
                        if (isAdd) {
                            if (!isColltions) {
                                isColltions = true;
                                isColltion.setImageResource(R.mipmap.shoucang_redall);
                                isColltion1.setImageResource(R.mipmap.shoucang_redall);
                            } else {
                                isColltions = false;
                                isColltion.setImageResource(R.mipmap.shoucang);
                                isColltion1.setImageResource(R.mipmap.shoucang);
                            }
                        } else {
                            toastMessage("操作失败");
                        }
                    }
                });
                break;
            case R.id.is_colltion:
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                // Runs the same code as the audio_coll case.
                PublicApi.userCollection(mContext, contentId, 4, new PublicApi.CallBack() {
                    @Override
                    public void FabulousResulet(boolean isAdd) {
                        if (isAdd) {
                            if (!isColltions) {
                                isColltions = true;
                                isColltion.setImageResource(R.mipmap.shoucang_redall);
                                isColltion1.setImageResource(R.mipmap.shoucang_redall);
                            } else {
                                isColltions = false;
                                isColltion.setImageResource(R.mipmap.shoucang);
                                isColltion1.setImageResource(R.mipmap.shoucang);
                            }
                        } else {
                            toastMessage("操作失败");
                        }
                    }
                });
                break;
            case R.id.is_follow:
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                // On success the follow state flips locally; on failure the callback's own message
                // is shown.
                PublicApi.follow(mContext, userId, new PublicApi.FollowCallBack() {
                    @Override
                    public void FabulousResulet(boolean success, String msg) {
                        if (success) {
                            if (!isFollow) {
                                isFloow.setBackgroundResource(R.drawable.backgound_eee_four);
                                isFloow.setText("已关注");
                                isFollow = true;
                            } else {
                                isFollow = false;
                                isFloow.setText("关注");
                                isFloow.setBackgroundResource(R.drawable.backgound_tx_red);
                            }
                        } else {
                            toastMessage(msg);
                        }
                    }
                });
                break;
            case R.id.share:
                // Sharing needs the loaded detail, so a tap before the detail request succeeds
                // does nothing. The link is CFLconfig.audioshareUrl followed by the content id.
                if (audioDetailsUser == null) {
                    break;
                }
                showShare(mContext, CFLconfig.audioshareUrl + audioDetailsUser.getId(), "微观 · 音频 | " + audioDetailsUser.getName(), audioDetailsUser.getDescription(), audioDetailsUser.getFrontCoverUrl(), 4, audioDetailsUser.getId(), "", false);
                break;
            case R.id.top_share:
                // Same share call as the R.id.share case.
                if (audioDetailsUser == null) {
                    break;
                }
                showShare(mContext, CFLconfig.audioshareUrl + audioDetailsUser.getId(), "微观 · 音频 | " + audioDetailsUser.getName(), audioDetailsUser.getDescription(), audioDetailsUser.getFrontCoverUrl(), 4, audioDetailsUser.getId(), "", false);
                break;
            case R.id.audio_forward:
                // Without a loaded list, forward does nothing.
                if (list == null) {
                    break;
                }
                if (AudioPlayIndex == list.size() - 1) {
                    toastMessage("当前是最后一集");
                } else {
                    // Clearing one lets onPrepared start the new episode by itself.
                    one = false;
                    AudioPlayIndex++;
                    aliyunVodPlayer.reset();
                    setAudio(list);
                }
                break;
            case R.id.audio_back:
                // At index 0 only a notice is shown; otherwise the previous episode loads and
                // starts when prepared.
                if (AudioPlayIndex == 0) {
                    toastMessage("当前是第一集");
                } else {
                    one = false;
                    AudioPlayIndex--;
                    aliyunVodPlayer.reset();
                    setAudio(list);
                }
                break;
            case R.id.play_img:
                // Starting also clears one, so every later prepared episode starts by itself.
                // Pausing stops only the counting, not the handler loop.
                if (!isPlaying) {
                    aliyunVodPlayer.start();
                    play.setImageResource(R.mipmap.audio_pause);
                    isPlaying = true;
                    one = false;
                } else {
                    aliyunVodPlayer.pause();
                    play.setImageResource(R.mipmap.audio_play_large);
                    isPlaying = false;
                }
                break;
            case R.id.beisu:
                // Toggles between 1 and 2, and the player gets the same value. For example, 10
                // seconds at X2 moves the bar by 20000 ms.
                if (beisu == 1) {
                    beisu = 2;
                    beisuTx.setText("X" + beisu);
                    aliyunVodPlayer.setSpeed(beisu);
                } else if (beisu == 2) {
                    beisu = 1;
                    beisuTx.setText("X" + beisu);
                    aliyunVodPlayer.setSpeed(beisu);
                }
                break;

        }
    }

    private void setLiveDialogClick() {
        // Each submitted text goes straight to publishLive, which posts it for the current
        // contentId.
        dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
            @Override
            public void subMit(String content) {
                publishLive(content);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared CFLconfig type and id fields.
        CFLconfig.type = "";
        CFLconfig.id = "";
        // reset and release free the player, and cancel removes the pending tick, so the runnable
        // stops reposting after the screen is gone.
        aliyunVodPlayer.reset();
        aliyunVodPlayer.release();
        cancel();
    }

    public void publishLive(String liveMessage) {
        // A success is reported as pending review, and the message list is not reloaded
        // afterwards.
        PublicApi.recordMessage(mContext, "" + contentId, liveMessage, 4, new PublicApi.CallBack() {
            @Override
            public void FabulousResulet(boolean isAdd) {
                if (isAdd) {
                    toastMessage("留言成功，审核中");

                } else {
                    toastMessage("留言失败");
                }
            }
        });

    }

    /**
     * Header data from the last successful detail request; null until then, which the share
     * buttons check.
     */
    AudioDetailsUser audioDetailsUser;

    /**
     * Turns whole seconds into mm:ss with zero padding. For example, 125 gives "02:05", 45 gives
     * "00:45" and 6000 gives "100:00", because minutes are not capped.
     */
    public String calculateTime(int time) {

        if (time >= 60) {

            // For 605, min is 10 and sec is 5, so the second branch gives "10:05".
            int min = time / 60;
            int sec = time % 60;
            if (min >= 0 && min < 10) {
                if ((sec >= 0 && sec < 10)) {
                    return "0" + min + ":0" + sec;
                } else
                    return "0" + min + ":" + sec;
            } else {
                if ((sec >= 0 && sec < 10)) {
                    return min + ":0" + sec;
                } else
                    return min + ":" + sec;
            }

        } else if (time < 60) {
            // A negative value also lands in this branch; for example, -5 fails the 0 to 9 test
            // and gives "00:-5".
            if (time >= 0 && time < 10) {
                return "00:0" + time;
            } else
                return "00:" + time;

        }
        // Never reached, because the two branches above cover every int.
        return null;
    }

    private void getLiveing() {
        // Sends contentId, so it is only called after setAudiouser has set it from the detail.
        NetworkManager.getInstance().getLiveingList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<LiveingEntity>>() {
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
        }, true, ""), contentId, "4", 1, 1000);
    }

    private void setLiveing(List<LiveingEntity> content) {
        // A new adapter is built on every call; this local variable shadows the recommendation
        // adapter field.
        VideoDetailsCommentAdapater adapater = new VideoDetailsCommentAdapater(mContext, content, R.layout.item_comment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        liveingRecy.setLayoutManager(layoutManager);
        liveingRecy.setAdapter(adapater);
    }

    /**
     * Does the same counting as runnable, but on a java.util.Timer thread, every 1000 ms starting
     * at once.
     */
    public void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isSeekbarChaning && isDateSuce && isPlaying) {
                    if (beisu == 1) {
                        downTime = downTime + 1000;
                    } else {
                        downTime = downTime + 2000;
                    }
                    seekBar.setProgress(downTime);
                    setDate(downTime, allDate);
                }
            }
        }, 0, 1000);
    }

    private void setDate(int downTime, int allDate) {
        // Both values are in milliseconds. For example, 65000 and 200000 show "01:05/03:20".
        String beforeTime = calculateTime(downTime / 1000);
        String afterTime = calculateTime(allDate / 1000);
        date.setText(beforeTime + "/" + afterTime);
        // The maximum is set on every call, so the bar's units always follow allDate in
        // milliseconds.
        seekBar.setMax(allDate);
        seekBar.setProgress(downTime);
    }

    /**
     * Created on the thread that builds the activity, so its posts run there; any message it
     * receives just schedules another tick through play().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };

    //用Runnable追加任务
    private Runnable runnable = new Runnable() {
        // One tick advances the counted position if the audio is playing, prepared and not being
        // dragged, then reposts itself, so once started the loop runs until cancel().
        @Override
        public void run() {
            if (!isSeekbarChaning && isDateSuce && isPlaying) {
                if (beisu == 1) {
                    downTime = downTime + 1000;
                } else {
                    downTime = downTime + 2000;
                }
                seekBar.setProgress(downTime);
                setDate(downTime, allDate);
            }

            play();
        }
    };

    //    用handler每秒执行
    public void play() {
//                延长时间为1秒，即每隔1秒会执行一次
        handler.postDelayed(runnable, 1000);
    }


    public void cancel() {
        // Removes every pending post of runnable, which stops the loop; timer is not affected.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and clearing isPlaying stops the counting. The user resumes with the play
        // button, whose icon is reset here.
        aliyunVodPlayer.pause();
        play.setImageResource(R.mipmap.audio_play_large);
        isPlaying = false;
    }
}
