/*
 * Shows one private message passed in through the intent and, below it, the list of replies
 * fetched from the server, with a button that opens a reply dialog. openReply stores the message
 * as a Parcelable under ARG_MSG, and setupView reads it back, fills the header views, builds the
 * list through initContent and then calls viewMessage. The activity and the adapter share
 * messageArr, so viewMessage refreshes the list by replacing that list's contents in place and
 * notifying the adapter. When the dialog reports a successful send, viewMessage runs again to
 * reload the replies.
 */
package com.quaderio.microcosmicnews.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.PrivateMessageDialog;
import com.quaderio.microcosmicnews.lknew.widget.DynamicRichTextView;
import com.quaderio.microcosmicnews.my.adapater.MessageReplayAdapter;
import com.quaderio.microcosmicnews.network.bean.message.MessageNEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.ArrayList;

/**
 * 回复信件页面
 */

public class ReplyActivity extends BaseActivity implements PrivateMessageDialog.IMessageSendListener {

    private MessageNEntity messageNEntity;
    /**
     * Extra key shared by openReply, which writes the message, and setupView, which reads it back.
     */
    private static String ARG_MSG = "msg";
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.imvUserHead)
    CircleImageView imageView;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvContent)
    DynamicRichTextView tvContent;
    @BindView(R.id.message_recy)
    PullToRefreshRecyclerView messaeRecy;
    @BindView(R.id.btnReplay)
    Button btnReplay;

    /**
     * Backing list handed to the adapter; it is refilled in place rather than reassigned, so the
     * adapter keeps pointing at the list that viewMessage updates.
     */
    ArrayList<MessageNEntity> messageArr = new ArrayList<>();
    MessageReplayAdapter messageRecyAdapater;
    /**
     * Log tag is the runtime class name, so a subclass would log under its own name.
     */
    private String TAG=getClass().getName();
   /**
    * Starts this screen for the given message; the entity travels as a Parcelable extra, so
    * setupView gets it back through getParcelableExtra.
    */
   public static void openReply(Context context,MessageNEntity messageNEntity){
       Intent intent=new Intent(context,ReplyActivity.class);
       intent.putExtra(ARG_MSG,messageNEntity);
       context.startActivity(intent);
   }
    @Override
    protected int setLayout() {
        return R.layout.activity_reply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setupView() {
        //设置返回键点击事件
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("私信回复");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageNEntity=getIntent().getParcelableExtra(ARG_MSG);
        GlideUtils.loadImageView(this,messageNEntity.getHeadImgUrl(),imageView);
        tvContent.setDynamicText(messageNEntity.getContent());
        tvUserName.setText(messageNEntity.getCreateName());
        tvDateTime.setText(messageNEntity.getFormatDateTime());
        // initContent must run before viewMessage, because the success callback calls
        // notifyDataSetChanged on messageRecyAdapater, which only initContent creates.
        initContent();
        viewMessage();
    }

    private void viewMessage() {
        // Fetches the message with its replies, keyed by the message id turned into a string; a
        // good result clears messageArr before adding the returned reply list, so repeated calls
        // replace the rows instead of appending duplicates.
        NetworkManager.getInstance().viewMessage(
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetworkResult<MessageNEntity>>() {
                    @Override
                    public void onNext(NetworkResult<MessageNEntity> messageNEntityNetworkResult) {
                        // On a null result, a null entity or a null reply list, the rows already
                        // shown stay as they are and only a log line is written.
                        if(messageNEntityNetworkResult!=null&&messageNEntityNetworkResult.getEntity()!=null&&messageNEntityNetworkResult.getEntity().getReceiveMessageList()!=null){
                            messageArr.clear();
                            messageArr.addAll(messageNEntityNetworkResult.getEntity().getReceiveMessageList());
                            messageRecyAdapater.notifyDataSetChanged();
                        }else {
                            Log.e(TAG,"获取内容为空...");
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        // On a failed request only a log line is written, and the list keeps
                        // whatever it showed before.
                        Log.e(TAG,"内容加载失败...");
                    }
                },true,""),""+messageNEntity.getId());
    }

    private void initContent() {
        // Pull-to-refresh and load-more are both switched off below, so the list is refilled only
        // by viewMessage and the listener's empty callbacks have nothing to do.
        messaeRecy.setRefreshLimitHeight(200);

        //设置是否可以下拉刷新
        messaeRecy.setPullRefreshEnabled(false);
        //设置是否可以上拉加载
        messaeRecy.setLoadingMoreEnabled(false);
        //显示上次刷新的时间
        messaeRecy.displayLastRefreshTime(true);
        //设置下拉刷新的监听
        messaeRecy.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Each reply row is inflated from item_message_replay.
        messageRecyAdapater = new MessageReplayAdapter(mContext, messageArr, R.layout.item_message_replay);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        messaeRecy.setLayoutManager(linearLayoutManager);
        messaeRecy.setAdapter(messageRecyAdapater);

    }

    /**
     * 回复按钮点击事件
     * @param view
     */
    @OnClick(R.id.btnReplay)
    public void onClick(View view) {
        // The dialog gets the message id to reply to and this activity as its send listener, so a
        // successful send comes back through onMessageSendSuccess.
        PrivateMessageDialog privateMessageDialog=new PrivateMessageDialog(this,messageNEntity.getId(),this);
        privateMessageDialog.show();
    }

    @Override
    public void onMessageSendSuccess() {
        // Reloads the replies from the server so the one just sent shows up in the list.
        viewMessage();
    }
}
