/*
 * Shows the current user's messages in a list that is fetched when the screen opens. Each server
 * response replaces the whole list and refreshes the adapter, which is built over that same list.
 * The adapter calls back into this activity for delete and report. Delete asks for confirmation,
 * calls the server with the message id and, on success, reloads the list. Report opens a dialog
 * and sends the entered evidence with the user id that the dialog returns.
 */
package com.quaderio.microcosmicnews.my;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.MessageReportDialog;
import com.quaderio.microcosmicnews.dialog.UIAlertOneDialog;
import com.quaderio.microcosmicnews.my.adapater.MessageAdapter;
import com.quaderio.microcosmicnews.network.bean.message.MessageNEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity implements MessageAdapter.IMessageOperationListener {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.message_recy)
    PullToRefreshRecyclerView messaeRecy;
    @BindView(R.id.no_content)
    ImageView noContent;
    private String TAG = getClass().getName();

    @Override
    protected int setLayout() {
        return R.layout.activity_message;
    }

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    ArrayList<MessageNEntity> messageArr = new ArrayList<>();
    MessageAdapter messageRecyAdapater;
    int pageNum = 1;
    int pageSize = 10;

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("我的消息");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initContent runs first because the success callback of getContent calls
        // notifyDataSetChanged on the adapter that initContent creates.
        initContent();
        getContent();
    }

    private void getContent() {
        // Asks the server for the messages of the id from getUserId_2; a success goes to onNext
        // and a failure to the toast in OnError.
        NetworkManager.getInstance().listMessage(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<MessageNEntity>>() {
            @Override
            public void onNext(NetworkResult<MessageNEntity> result) {
                // Clearing before adding makes each response a full replacement, so a reload after
                // a delete drops the removed entry instead of duplicating the rest.
                messageArr.clear();
                messageArr.addAll(result.getContent());
                messageRecyAdapater.notifyDataSetChanged();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtil.toastShortMessage("获取失败!");
            }
        }, true, "请稍后..."), getUserId_2());
    }

    private void initContent() {
        messaeRecy.setRefreshLimitHeight(200);
        // With both pull-to-refresh and load-more disabled, gestures do not reach the listener
        // below, so the list reloads only on open and after a delete.
        messaeRecy.setPullRefreshEnabled(false);
        messaeRecy.setLoadingMoreEnabled(false);
        messaeRecy.displayLastRefreshTime(true);
        messaeRecy.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getContent();
            }

            @Override
            public void onLoadMore() {
                pageNum += 1;
                getContent();
            }
        });
        messageRecyAdapater = new MessageAdapter(mContext, messageArr, R.layout.item_message_n);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        messaeRecy.setLayoutManager(manager);
        messaeRecy.setAdapter(messageRecyAdapater);
        messageRecyAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        messageRecyAdapater.setRemoveListener(this);
    }

    public void upDateMessageState(String id, int position) {
    }


    @Override
    public void onRemoveMsgClick(MessageNEntity entity) {
        UIAlertOneDialog alertDigfdf = new UIAlertOneDialog(this);
        alertDigfdf.show();
        alertDigfdf.setTitle("提示");
        alertDigfdf.setContent("确定删除当前消息");
        // The delete request is sent only from this OK callback.
        alertDigfdf.setAlertOkClickListener(new UIAlertOneDialog.alertOkClick() {
            @Override
            public void onClick(View v) {
                removeMessage(entity);
            }
        });
    }

    @Override
    public void onReportClick(MessageNEntity entity) {
        Log.d(TAG, "onReportClick");
        // The dialog is given the message creator's id. Its submit callback supplies the evidence
        // text and a user id, which are sent together with an empty second field.
        MessageReportDialog reportDialog = new MessageReportDialog(this, entity.getCreateId());
        reportDialog.setSubmitClick(new MessageReportDialog.OnItemClick() {
            @Override
            public void subMit(String evidence, int userId) {
                NetworkManager.getInstance().UserMessageReport(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
                    @Override
                    public void onNext(NetworkResult<Object> result) {
                        // A response that arrives but is not a success shows the server's own
                        // message; only OnError shows the fixed failure toast.
                        if (result.isSuccess()) {
                            toastMessage("举报成功，审核中！");
                        } else {
                            toastMessage(result.getMessage());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        ToastUtil.toastShortMessage("举报失败!");
                    }
                }, false, ""), evidence, "", userId);
            }
        });
        reportDialog.show();

    }

    private void removeMessage(MessageNEntity entity) {
        NetworkManager.getInstance().removeMessageById(new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                Log.d(TAG, "删除成功!");
                // Reloads the whole list instead of removing the entry locally, so the screen
                // matches the server.
                getContent();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A failed delete is only logged, and the list is left unchanged.
                Log.d(TAG, "删除失败...");
            }
        }, true, "请稍后..."), entity.getId());
    }
}
