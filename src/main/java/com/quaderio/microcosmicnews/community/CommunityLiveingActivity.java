/*
 * Shows one community comment, passed in through the "bean" intent extra, above a paged list of
 * its replies, and lets the user post a new reply. setupView sets up the toolbar, then initView
 * prepares the list and its load-more listener before getContent fills the header and requests
 * page one, so liveArray and the adapter exist before any result arrives. pageNum is shared by the
 * load-more callback and the result handlers: it is advanced before each extra request and stepped
 * back when a page brings nothing. messageRecevierUserId decides who a posted reply is addressed
 * to, and the single PublishLiveDialog reads it only at submit time.
 */
package com.quaderio.microcosmicnews.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.community.adapater.LiveingAdapater;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.network.bean.community.Live2Entity;
import com.quaderio.microcosmicnews.network.bean.community.LiveingBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.Random;

public class CommunityLiveingActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.liveing_recy)
    PullToRefreshRecyclerView recyclerView;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.date_count)
    TextView dateCount;
    @BindView(R.id.fllow)
    TextView fllow;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.zan)
    ImageView zan;
    @BindView(R.id.shoucang)
    ImageView shoucang;

    /**
     * Passed to LiveingAdapater at construction; getLiveing appends each non-empty page to it and
     * then calls notifyDataSetChanged, so earlier pages are kept.
     */
    ArrayList<Live2Entity> liveArray;

    LiveingAdapater communityLiveingAdapater;

    LiveingBean liveingBean;

    PublishLiveDialog dialog;

    /**
     * pageNum is the 1-based number of the page last requested; each request asks for pageSize
     * replies.
     */
    private int pageNum = 1, pageSize = 10;

    /**
     * Null means a reply goes to the comment's sender from liveingBean; a non-null id, set by
     * tapping reply on a list item, sends the reply to that user instead, until the liveing button
     * resets it to null.
     */
    String messageRecevierUserId;

    @Override
    protected int setLayout() {
        return R.layout.activity_liveing;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("评论详情");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        getContent();
    }

    private void initView() {

        liveArray = new ArrayList<>();

        // With pull-down refresh turned off, only load-more drives further requests, and onRefresh
        // does nothing.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(false);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Incremented first so getLiveing asks for the following page; getLiveing rolls it
                // back if that page is empty or fails, so the next scroll retries the same number.
                pageNum++;
                getLiveing();
            }
        });

        communityLiveingAdapater = new LiveingAdapater(mContext, liveArray, R.layout.item_liveing);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(communityLiveingAdapater);
        communityLiveingAdapater.setReplyClick(new LiveingAdapater.ReplyClick() {
            @Override
            public void Click(String id) {
                // Stored before the dialog opens because the submit listener reads this field when
                // the user submits, not when the dialog is shown.
                messageRecevierUserId = id;
                shouDialog();
            }
        });
    }

    /**
     * Runs on the UI thread whatever thread the adapter callback came from. The dialog is created
     * once and dialogSetClick is attached only then; later calls just show the same dialog again.
     */
    private void shouDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog == null) {
                    dialog = new PublishLiveDialog(mContext);
                    dialog.show();
                    dialogSetClick();
                } else {
                    dialog.show();
                }
            }
        });
    }

    private void getContent() {
        // The extra is cast to LiveingBean and kept for the header, the reply-list request id and
        // the default reply receiver; if the extra is absent the next line fails on null.
        liveingBean = (LiveingBean) getIntent().getSerializableExtra("bean");
        GlideUtils.loadCiclreImageView(mContext, liveingBean.getHeadImgUrl(), photo);
        // Without a nickname a random label from 用户0 to 用户55554 is shown, since nextInt(55555)
        // yields 0 to 55554, so it can differ each time the screen opens.
        if (liveingBean.getNickName() == null) {
            name.setText("用户" + new Random().nextInt(55555));
        } else {
            name.setText(liveingBean.getNickName());
        }
        dateCount.setText(TimeUtils.getTimeFormatText(liveingBean.getCreateDate().getTime()) + "  ");
        fllow.setText("关注");
        fllow.setBackgroundResource(R.drawable.backgound_tx_red_four);
        content.setText(liveingBean.getContent());
        getLiveing();
    }

    private void getLiveing() {
        SubscriberOnNextListener<NetworkResult<Live2Entity>> onNextListener = new SubscriberOnNextListener<NetworkResult<Live2Entity>>() {
            @Override
            public void onNext(NetworkResult<Live2Entity> live2EntityNetworkResult) {
                RecyclerViewDismiss(recyclerView);
                if (live2EntityNetworkResult.isSuccess()) {
                    //获取回复总数
                    count.setText(live2EntityNetworkResult.getTotalCount() + "条回复");
                    int size = live2EntityNetworkResult.getContent().size();
                    // On an empty page the increment is undone: for page 1 there is no toast and
                    // pageNum drops to 0, so the next load-more asks for page 1 again; for page 3
                    // a toast appears and pageNum returns to 2.
                    if (size != 0) {
                        liveArray.addAll(live2EntityNetworkResult.getContent());
                        communityLiveingAdapater.notifyDataSetChanged();
                    } else {
                        if (pageNum != 1) toastMessage("没有更多数据了");
                        pageNum--;
                    }
                } else {
                    pageNum--;
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(recyclerView);
                // A failed request undoes the increment the same way, so the next load-more
                // retries the page that failed.
                pageNum--;
            }
        };
        ProgressSubscriber<NetworkResult<Live2Entity>> progressSubscriber = new ProgressSubscriber<NetworkResult<Live2Entity>>(mContext, onNextListener, onErrorListener, false, "");
        NetworkManager.getInstance().findCommunityTwoLiveList(progressSubscriber, liveingBean.getId() + "", pageNum, pageSize);
    }


    @OnClick(R.id.liveing)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.liveing:
                // Clearing the receiver makes a reply started from this button go to the comment's
                // sender, even after an item reply had set a user id.
                messageRecevierUserId = null;
                if (dialog == null) {
                    dialog = new PublishLiveDialog(mContext);
                    dialog.show();
                    dialogSetClick();
                } else {
                    dialog.show();
                }
                break;
        }
    }

    private void dialogSetClick() {
        // Attached once per dialog; the receiver is chosen when the user submits, from the current
        // value of messageRecevierUserId.
        dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
            @Override
            public void subMit(String content) {
                if (messageRecevierUserId == null) {
                    liveing(content, liveingBean.getMessageSenderId());
                } else {
                    liveing(content, messageRecevierUserId);
                }
            }
        });
    }

    /**
     * Posts content as a reply under this comment's id to messageReceiver. Success only shows a
     * toast and errors are ignored; the reply list is not reloaded here.
     */
    private void liveing(String content, String messageReceiver) {
        SubscriberOnNextListener<NetworkResult<Object>> onNextListener = new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    toastMessage("留言成功审核中");
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        };
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<NetworkResult<Object>>(mContext, onNextListener, onErrorListener, true, "发表中");
        NetworkManager.getInstance().publishCommunityTwoLiveing(subscriber, content, liveingBean.getId() + "", messageReceiver);

    }
}
