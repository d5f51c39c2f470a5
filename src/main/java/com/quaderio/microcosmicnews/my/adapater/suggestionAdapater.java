/*
 * Shows the picked feedback images as rows. An empty-string entry is drawn with the bl_tp image
 * and no delete button, and every other entry is treated as a bitmap. Deleting an entry edits the
 * static lists on JubaoActivity and may append the empty entry again. It then signals
 * JubaoActivity's handler and rebinds every row.
 */
package com.quaderio.microcosmicnews.my.adapater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.my.JubaoActivity;

import java.util.List;

public class suggestionAdapater extends BaseRecyclerViewPostionAdapter{

    public suggestionAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, final int postion) {
        ImageView iv_feedback =(ImageView)  holder.getView(R.id.iv_feedback);
        ImageView iv_delete =(ImageView)  holder.getView(R.id.iv_delete);

        // Any entry that is not an empty string is cast to Bitmap, so the list must hold only
        // those two kinds.
        if ("".equals(list.get(postion))) {
            iv_feedback.setImageResource(R.mipmap.bl_tp);
            iv_delete.setVisibility(View.GONE);
        } else{
            iv_feedback.setImageBitmap((Bitmap)list.get(postion));
            iv_delete.setVisibility(View.VISIBLE);
        }
        // postion is captured at bind time. The rebind at the end refreshes each row's captured
        // position after a removal shifts the lists.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JubaoActivity.mImageList.remove(postion);

                try{
                    // A failure here, such as mFileList holding fewer entries than mImageList, is
                    // caught so that the image removal above still goes on.
                    JubaoActivity.mFileList.remove(postion);
                }catch (Exception e){

                }

                // Restore the empty "add" placeholder once there is room again
                if (JubaoActivity.mImageList.size() == 3) {
                    // Example: four bitmaps with one deleted leave three entries ending in a
                    // bitmap, so an empty entry is appended. If the fourth entry was already
                    // empty, nothing is added.
                    if(!JubaoActivity.mImageList.get(JubaoActivity.mImageList.size()-1).equals(""))
                        JubaoActivity.mImageList.add("");
                }
                // Sends what=1 to JubaoActivity's handler only after both lists are updated, then
                // rebinds this adapter.
                JubaoActivity.handler.sendEmptyMessage(1);
                suggestionAdapater.this.notifyDataSetChanged();
            }
        });
    }
}
