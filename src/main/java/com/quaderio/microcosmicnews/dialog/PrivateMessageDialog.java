/*
 * Two constructors fix the dialog's mode once: the reply flag chooses between the message id and
 * the receiver id, and the unused one is left at 0 or null. onCreate builds the view and wires the
 * two buttons. The send button trims the text and passes it to send. send builds one
 * ProgressSubscriber and hands it to whichever NetworkManager call the flag selects. The answer
 * comes back to that subscriber's onNext or OnError, where toasts report the outcome.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

/**
 * Dialog for writing a private message: to a user (userMessage/send with the receiver's id) or in
 * reply to a message (userMessage/receive with that message's id). Empty text is refused. After a
 * successful send it closes and tells the listener, which may be null.
 */
public class PrivateMessageDialog extends Dialog {

    /**
     * Called once per successful send, after the dialog has already been dismissed.
     */
    public interface IMessageSendListener {
        void onMessageSendSuccess();
    }

    private final IMessageSendListener listener;
    private final String receiverId;
    private final long messageId;
    /**
     * Set by the constructor that was used: true for the long message id form, false for the
     * String receiver id form. Both onCreate and send branch on it.
     */
    private final boolean reply;
    /**
     * Assigned in onCreate, so it stays null until the dialog is first shown; the send click reads
     * it.
     */
    private EditText messageEd;

    /**
     * Replies to the message with this id.
     */
    public PrivateMessageDialog(Context context, long messageId, IMessageSendListener listener) {
        super(context, R.style.address_style);
        this.messageId = messageId;
        this.receiverId = null;
        this.reply = true;
        this.listener = listener;
    }

    /**
     * Writes to the user with this id.
     */
    public PrivateMessageDialog(Context context, String receiverId, IMessageSendListener listener) {
        super(context, R.style.address_style);
        this.receiverId = receiverId;
        this.messageId = 0;
        this.reply = false;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private_message);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is 85% of the screen width in pixels, truncated by the cast: on a
        // 1080-pixel-wide screen that is 918.
        p.width = (int) (dm.widthPixels * 0.85);
        getWindow().setAttributes(p);
        messageEd = findViewById(R.id.message_ed);
        // Only reply mode replaces the layout's hint; write mode keeps the hint from the layout.
        if (reply) {
            messageEd.setHint("请输入回复内容");
        }
        findViewById(R.id.message_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.message_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input made only of spaces or newlines counts as empty and
                // is refused before any request is made.
                String content = messageEd.getText().toString().trim();
                if (content.length() == 0) {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                send(content);
            }
        });
    }

    private void send(String content) {
        // One subscriber serves both request kinds; the branch at the end only picks which
        // NetworkManager call receives it.
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<>(getContext(), new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                // Only a successful result closes the dialog. Otherwise the server's message is
                // shown and the typed text stays in the box, so the user can send again.
                if (result.isSuccess()) {
                    Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                    // Dismissing comes before the listener call, so the listener runs with the
                    // dialog already closed.
                    dismiss();
                    if (listener != null) {
                        listener.onMessageSendSuccess();
                    }
                } else {
                    Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A failed request leaves the dialog open with its text, like a result that
                // reports failure.
                Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
            }
        }, true, "发送中");
        if (reply) {
            NetworkManager.getInstance().replyMessage(subscriber, content, messageId);
        } else {
            NetworkManager.getInstance().sendPrivateMessage(subscriber, content, receiverId);
        }
    }
}
