/*
 * Lists notices in a RecyclerView, with each row showing a title, content rendered from HTML, and
 * a release date; tapping a row opens that notice's detail screen. addNotice appends notices in
 * batches and clear drops them all at once. At bind time the view holder stores the Notice as the
 * row view's tag, and the click handler reads it back from that tag. Rows at positions 0 and 1
 * also show a top marker image.
 */
package com.quaderio.microcosmicnews.main.adapater;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.main.NoticeDetailActivity;
import com.quaderio.microcosmicnews.network.bean.notice.Notice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<Notice> noticeList = new ArrayList<>();

    public NoticeAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice,null,false);
        NoticeViewHolder ret = new NoticeViewHolder(view);
        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        viewHolder.showContent(position);
    }

    @Override
    public int getItemCount() {
        return noticeList.size();
    }

    public void clear() {
        noticeList.clear();
        notifyDataSetChanged();
    }

    public void addNotice(Notice[] _noticeList) {
        noticeList.addAll(Arrays.asList(_noticeList));
        // The inserted range starts at the old size. For example, 5 existing notices plus 3 new
        // ones give size 8, so the range starts at 8 - 3 = 5 with count 3.
        notifyItemRangeInserted(noticeList.size() - _noticeList.length, _noticeList.length);
    }

    private class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View itemView;
        private ImageView imvNotice;
        private TextView tvTitle,tvContent,tvDate;

        public NoticeViewHolder(View itemView){
            super(itemView);
            this.itemView = itemView;
            this.imvNotice = itemView.findViewById(R.id.imv_notice_top);
            this.tvTitle = itemView.findViewById(R.id.tv_notice_title);
            this.tvContent = itemView.findViewById(R.id.tv_notice_content);
            this.tvDate = itemView.findViewById(R.id.tv_notice_date);
            itemView.setOnClickListener(this);
        }

        public void showContent(int position) {
            Notice notice = noticeList.get(position);
            // Both branches set the visibility because holders are recycled across positions;
            // INVISIBLE keeps the image's space in the layout for rows past the first two.
            if(position < 2) {
                this.imvNotice.setVisibility(View.VISIBLE);
            }
            else {
                this.imvNotice.setVisibility(View.INVISIBLE);
            }
            this.tvTitle.setText(notice.title);
            // content is parsed as HTML, so its tags render as formatting rather than appearing as
            // text.
            this.tvContent.setText(Html.fromHtml(notice.content));
            this.tvDate.setText(notice.releaseDate);
            // onClick reads the notice from this tag, so it has to be set again on every bind.
            this.itemView.setTag(notice);

        }

        @Override
        public void onClick(View v) {
            // v is the row view that was tagged in showContent.
            Notice notice = (Notice) v.getTag();
            NoticeDetailActivity.showContent(context, notice);
        }
    }
}
