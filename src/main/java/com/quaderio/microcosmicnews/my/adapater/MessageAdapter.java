/*
 * Shows message entries with an avatar, a name, a time and rich-text content, plus delete, reply
 * and report buttons. Each bind stores the entry in the three buttons' tags and sets the adapter
 * itself as their click listener. A single onClick then reads the tag and branches on the view id.
 * Delete and report go to the IMessageOperationListener set through setRemoveListener. Reply opens
 * ReplyActivity directly with the context kept from the constructor.
 */
package com.quaderio.microcosmicnews.my.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.lknew.widget.DynamicRichTextView;
import com.quaderio.microcosmicnews.my.ReplyActivity;
import com.quaderio.microcosmicnews.network.bean.message.MessageNEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class MessageAdapter extends BaseRecyclerViewAdapter<MessageNEntity> implements View.OnClickListener {
    /**
     * May stay null. In that case delete and report clicks do nothing.
     */
    private IMessageOperationListener mRemoveListener;

    public void setRemoveListener(IMessageOperationListener removeListener) {
        this.mRemoveListener = removeListener;
    }

    /**
     * Held for image loading and for starting the reply screen from onClick.
     */
    private Context context;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat hourMinFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM:dd");

    public MessageAdapter(Context context, List<MessageNEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, MessageNEntity item) {
        ImageView imvHead = holder.getView(R.id.imvUserHead);
        TextView tvUserName = holder.getView(R.id.tvUserName);
        TextView tvDateTime = holder.getView(R.id.tvDateTime);
        DynamicRichTextView tvContent = holder.getView(R.id.tvContent);
        TextView tvDelete = holder.getView(R.id.tvDelete);
        TextView tvReplay = holder.getView(R.id.tvReplay);
        TextView tvReport = holder.getView(R.id.tvReport);
        // Tags are reset on every bind because rows are recycled. A click therefore reaches the
        // entry now shown, not the one the view was first bound to.
        tvReport.setTag(item);

        GlideUtils.loadImageView(context, item.getHeadImgUrl(), imvHead);
        tvDateTime.setText(item.getCreateTime());
        tvUserName.setText(item.getCreateName());
        tvContent.setDynamicText(item.getContent());
        tvDelete.setOnClickListener(this);
        tvReplay.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvReplay.setTag(item);
        tvDelete.setTag(item);
        // Replaces the createTime text set above, so the row shows the formatted time.
        tvDateTime.setText(item.getFormatDateTime());
    }

    @Override
    public void onClick(View v) {
        // In convert, each of the three buttons gets its row's entry as its tag.
        MessageNEntity messageN = (MessageNEntity) v.getTag();
        switch (v.getId()) {
            case R.id.tvDelete:
                if (mRemoveListener == null) return;
                mRemoveListener.onRemoveMsgClick(messageN);
                break;
            case R.id.tvReplay:
                // Reply does not use mRemoveListener, so it works even when none was set.
                ReplyActivity.openReply(context, messageN);
                break;
            case R.id.tvReport:
                if (mRemoveListener == null) return;
                mRemoveListener.onReportClick(messageN);
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the two actions the adapter does not handle itself. Each one receives the
     * entry of the tapped row.
     */
    public interface IMessageOperationListener {
        void onRemoveMsgClick(MessageNEntity message);

        void onReportClick(MessageNEntity message);
    }
}
