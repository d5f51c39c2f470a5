/*
 * Shows audio entries with a cover and a name, plus a per-row check box whose selection is kept as
 * a list of entry ids, so a selection survives view recycling. flag decides whether the check area
 * shows, isCheckAll forces every bound row to checked, and checkArray holds the chosen ids.
 * setFlag, checkAll and clearAll change this state and then rebind every row through
 * notifyDataSetChanged. Callers read the result through getCheckArray.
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
import com.quaderio.microcosmicnews.network.bean.audio.AudioChildEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class EditAudioAdapater extends BaseRecyclerViewAdapter<AudioChildEntity> {
    private int flag = 0;//判断是否显示CheckBox
    /**
     * Ids of checked entries. Each row's box state is worked out from this list when the row is
     * bound, not stored in the views.
     */
    private ArrayList<String> checkArray = new ArrayList<String>();
    /**
     * Set by checkAll and cleared only by clearAll. While it is true, every bind adds that row's
     * id and checks its box, even if the user unchecked it earlier.
     */
    private boolean isCheckAll = false;

    public EditAudioAdapater(Context context, List<AudioChildEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final AudioChildEntity item) {
        LinearLayout checkLinLayout = (LinearLayout) holder.getView(R.id.check_lin);
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        ImageView img = holder.getView(R.id.img);
        TextView content = holder.getView(R.id.content);

        GlideUtils.loadImageView(mContext, item.getFrontCoverUrl(), img);
        content.setText(item.getName());

        // Zero hides the check area, and any other flag value shows it.
        if (flag == 0) {
            checkLinLayout.setVisibility(View.GONE);
        } else {
            checkLinLayout.setVisibility(View.VISIBLE);
        }
        // The box reflects isCheckAll or whether this item's id is already in checkArray.
        checkBox.setOnCheckedChangeListener(null);
        if (isCheckAll) {
            if (!checkArray.contains(item.getId())) {
                checkArray.add(item.getId());
            }
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(checkArray.contains(item.getId()));
        }
        // The listener is attached only after setChecked, because it was removed above. Otherwise
        // a recycled box still holding the previous item's listener would add or remove that
        // item's id when its state is set for this one.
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
        // Adds the id of every entry in the list and skips ids already present. Ids checked
        // earlier stay in checkArray.
        for (AudioChildEntity entity : list) {
            if (!checkArray.contains(entity.getId())) {
                checkArray.add(entity.getId());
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
     * Returns the field itself, not a copy. Callers see later selection changes, and any change
     * they make alters the selection.
     */
    public ArrayList<String> getCheckArray() {
        return checkArray;
    }

}
