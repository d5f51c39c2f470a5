/*
 * Shows saved news entries as rows with an image, a title and an optional check box, and keeps the
 * ids of checked rows in checkArray so a selection survives view recycling. flag toggles whether
 * the check area shows, and isCheckAll makes each bound row checked. setFlag, checkAll and
 * clearAll each change that state and then rebind all rows through notifyDataSetChanged.
 * getCheckArray hands the selected ids to callers.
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
import com.quaderio.microcosmicnews.network.bean.me.CollectionNewsEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class EditTextAdapater extends BaseRecyclerViewAdapter<CollectionNewsEntity> {
    private int flag = 0;//判断是否显示CheckBox
    /**
     * Ids of checked entries. Each row's box is set from this list at bind time, so it is the only
     * record of the selection.
     */
    private ArrayList<String> checkArray = new ArrayList<String>();
    private boolean isCheckAll = false;

    public EditTextAdapater(Context context, List<CollectionNewsEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final CollectionNewsEntity item) {
        LinearLayout checkLinLayout = (LinearLayout) holder.getView(R.id.check_lin);
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        ImageView img = holder.getView(R.id.img);
        TextView content = holder.getView(R.id.content);
        // An entry with no image entries passes an empty URL to the loader. Otherwise only the
        // first image's URL is shown.
        if(item.getNewsInfoImgEntities().size() == 0) {
            GlideUtils.loadImageView(mContext, "", img);
        }else{
            GlideUtils.loadImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), img);
        }
        content.setText(item.getNewsTitle());

        // Zero hides the check area, and any other flag value shows it.
        if (flag == 0) {
            checkLinLayout.setVisibility(View.GONE);
        } else {
            checkLinLayout.setVisibility(View.VISIBLE);
        }
        // The box shows isCheckAll or whether this id is already in checkArray.
        checkBox.setOnCheckedChangeListener(null);
        // isCheckAll stays true until clearAll. A row the user unchecked is checked again, and its
        // id re-added, the next time it is bound.
        if (isCheckAll) {
            if (!checkArray.contains(item.getId())) {
                checkArray.add(item.getId());
            }
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(checkArray.contains(item.getId()));
        }
        // Attached after setChecked so that setting this row's state runs no listener. Without
        // clearing the listener first, a recycled box would still carry the previous item's
        // listener and change that item's id.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkArray.add(item.getId());
                } else {
                    checkArray.remove(item.getId());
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
        // The list is emptied first, then holds the id of every row, shown or not.
        checkArray.clear();
        for (CollectionNewsEntity entity : list) {
            checkArray.add(entity.getId());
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
     * Returns the field itself, not a copy, so callers share the live selection.
     */
    public ArrayList<String> getCheckArray() {
        return checkArray;
    }

}
