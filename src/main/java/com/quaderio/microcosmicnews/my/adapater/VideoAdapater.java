/*
 * Shows video entries with a cover and a title, plus an optional check box per row. Ids are
 * converted to strings and kept in checkArray, so a selection survives view recycling. flag
 * toggles whether the check area shows, and isCheckAll makes each bound row checked. setFlag,
 * checkAll and clearAll change that state and then rebind all rows through notifyDataSetChanged.
 * getCheckArray gives callers the live id list.
 */
package com.quaderio.microcosmicnews.my.adapater;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapater extends BaseRecyclerViewAdapter<videoBean> {
    private int flag = 0;//判断是否显示CheckBox
    /**
     * Ids of checked entries, stored as strings.
     */
    private ArrayList<String> checkArray = new ArrayList<String>();
    private boolean isCheckAll = false;

    public VideoAdapater(Context context, List<videoBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final videoBean item) {
        LinearLayout checkLinLayout = (LinearLayout) holder.getView(R.id.check_lin);
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        ImageView img = holder.getView(R.id.img);
        TextView content = holder.getView(R.id.content);

        GlideUtils.loadImageView(mContext, item.getFrontCoverUrl(), img);
        content.setText(item.getTitle());

        // Zero hides the check area, and any other flag value shows it.
        if (flag == 0) {
            checkLinLayout.setVisibility(View.GONE);
        } else {
            checkLinLayout.setVisibility(View.VISIBLE);
        }
        // Clears the old listener so that the setChecked calls below cannot change the id of
        // whichever item this recycled box showed before.
        checkBox.setOnCheckedChangeListener(null);
        if (isCheckAll) {
            // Appending "" turns the id into a String. It then matches checkArray entries by
            // value, and the remove below uses remove(Object) rather than an index.
            if (!checkArray.contains(item.getId() + "")) {
                checkArray.add(item.getId() + "");
            }
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(checkArray.contains(item.getId() + ""));
        }
        // isCheckAll stays true until clearAll, so a row the user unchecked is checked again when
        // it is rebound.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkArray.add(item.getId() + "");
                } else {
                    checkArray.remove(item.getId() + "");
                }
            }
        });
    }

    // 是否现实checkbox
    public void setFlag(int flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    // 全选
    public void checkAll() {
        isCheckAll = true;
        // Adds every entry's id and skips those already present. Earlier selections stay in the
        // list.
        for (videoBean entity : list) {
            if (!checkArray.contains(entity.getId() + "")) {
                checkArray.add(entity.getId() + "");
            }
        }
        notifyDataSetChanged();
    }

    // 清除
    public void clearAll() {
        isCheckAll = false;
        checkArray.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the field itself, not a copy.
     */
    public ArrayList<String> getCheckArray() {
        return checkArray;
    }
}
