/*
 * Shows a screen with a titled toolbar and a vertical list. The toolbar's back icon closes the
 * screen, and the list is filled through LiveingAdapater with a fixed number of rows.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.publicactivity.adapater.LiveingAdapater;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class LiveingActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.liveing_recy)
    RecyclerView recyclerView;
    @Override
    protected void setupView() {
        customToolBar.setTitle("评论详情");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveingActivity.this.finish();
            }
        });
        // Fills the list directly from local data, so no network call happens when the screen
        // opens.
        getContent();
    }

    private void getContent() {
        // Five equal entries give exactly five rows of item_liveing, so adding or removing add
        // calls changes the row count.
        List<Integer> list = new ArrayList<>();
        list.add(2);
        list.add(2);
        list.add(2);
        list.add(2);
        list.add(2);
        LiveingAdapater liveingAdapater = new LiveingAdapater(mContext, list, R.layout.item_liveing);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The RecyclerView lays out no rows until a layout manager is set; LinearLayoutManager
        // stacks the rows vertically.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(liveingAdapater);

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_liveing;
    }
}
