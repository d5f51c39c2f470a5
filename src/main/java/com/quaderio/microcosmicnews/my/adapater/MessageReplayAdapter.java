/*
 * Shows reply entries as a time line and a rich-text line of the form name:content, with the name
 * and the colon in bold.
 */
package com.quaderio.microcosmicnews.my.adapater;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.lknew.widget.DynamicRichTextView;
import com.quaderio.microcosmicnews.network.bean.message.MessageNEntity;

import java.util.List;

public class MessageReplayAdapter extends BaseRecyclerViewAdapter<MessageNEntity>{
    private Context context;


    public MessageReplayAdapter(Context context, List<MessageNEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, MessageNEntity item) {
        TextView tvDateTime = holder.getView(R.id.tvDateTime);
        DynamicRichTextView tvContent = holder.getView(R.id.tvContent);

        tvDateTime.setText(item.getCreateTime());
        tvContent.setDynamicText(item.getContent());

        tvDateTime.setText(item.getCreateTime());
        // Example: name Ann and content hi give Ann:hi. The span runs from 0 to length 3 plus 1,
        // which is 4, so Ann: is bold. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // from taking the bold style.
        SpannableStringBuilder style=new SpannableStringBuilder(item.getCreateName() + ":" + item.getContent());
        //设置字体
        style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),0,item.getCreateName().length()+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the plain content set a few lines above with the styled text.
        tvContent.setDynamicText(style);
    }
}
