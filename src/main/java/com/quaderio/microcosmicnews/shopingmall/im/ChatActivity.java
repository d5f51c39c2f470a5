/*
 * Runs a text-only chat screen on the Tencent IM V2 SDK. setupView reads the conversation from the
 * intent, sets up the send button and asks for up to 50 past messages. Both SDK callbacks add
 * plain strings to messages, the list the adapter draws, and then refresh the list and scroll to
 * its end. A send click trims the input and refuses empty text. It shows the message and clears
 * the field only after the SDK reports success.
 */
package com.quaderio.microcosmicnews.shopingmall.im;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with the conversation named by the Serializable extra "chatInfo" (the goods'
 * customer-service account). The title is the chat name. The conversation's messages are read
 * through the IM SDK when the chat opens, and each message typed here is sent through it.
 */
public class ChatActivity extends BaseActivity {

    CustomToolBar customToolBar;
    RecyclerView recyclerView;
    EditText editText;
    TextView send;

    private ChatInfo chatInfo;
    /**
     * Shown message texts. The history callback inserts at the front and each send appends at the
     * end; MessageAdapter reads this same list.
     */
    private final List<String> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_mall_chat;
    }

    @Override
    protected void setupView() {
        customToolBar = findViewById(R.id.custom_toolbar);
        recyclerView = findViewById(R.id.recy);
        editText = findViewById(R.id.edit);
        send = findViewById(R.id.send);

        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        // Without a chatInfo extra the title falls back to a fixed label and the peer id below is
        // empty.
        customToolBar.setTitle(chatInfo == null ? "客服" : chatInfo.getChatName());
        // final so the anonymous callbacks below can capture it; every send and the history
        // request use this id.
        final String peer = chatInfo == null ? "" : chatInfo.getId();
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new MessageAdapter(this, messages, R.layout.item_mall_chat);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected with a toast, so nothing is
                // sent.
                if (text.length() == 0) {
                    toastMessage("请输入消息内容");
                    return;
                }
                V2TIMManager.getInstance().sendC2CTextMessage(text, peer, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // The text is taken from the message the SDK returns, not from the field,
                        // and is appended as the newest entry.
                        messages.add(message.getTextElem().getText());
                        adapter.notifyDataSetChanged();
                        // messages.size() - 1 is the last row; for example, with 3 messages it
                        // scrolls to position 2.
                        recyclerView.scrollToPosition(messages.size() - 1);
                        // The input is cleared only on success, so after a failure the typed text
                        // stays for another try.
                        editText.setText("");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        toastMessage("发送失败");
                    }
                });
            }
        });
        // The history comes newest first; the list shows it oldest first.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 50, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                // Each entry is put at index 0, which reverses the order: a history of C, B, A
                // (newest first) ends up as A, B, C.
                for (V2TIMMessage message : history) {
                    // Messages with no text element are skipped.
                    if (message.getTextElem() == null) {
                        continue;
                    }
                    messages.add(0, message.getTextElem().getText());
                }
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(messages.size() - 1);
            }

            @Override
            public void onError(int code, String desc) {
                toastMessage("消息记录加载失败");
            }
        });
    }

    /**
     * Puts each string into the row's content TextView; every message uses the same layout.
     */
    private static class MessageAdapter extends BaseRecyclerViewPostionAdapter<String> {
        MessageAdapter(android.content.Context context, List<String> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(BaseViewHolder holder, String s, int position) {
            TextView content = holder.getView(R.id.content);
            content.setText(s);
        }
    }
}
