/*
 * Shows a toolbar with a white back icon and a two-column grid of test items. Tapping any item
 * opens OfferActivity, and the back icon finishes the screen. setupView configures the toolbar
 * before getContent builds the grid.
 */
package com.quaderio.microcosmicnews.house;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.HouseTestAdapater;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;

public class TestHouseActivity extends BaseActivity {
    @BindView(R.id.test_recy)
    RecyclerView recyclerView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @Override
    protected int setLayout() {
        return R.layout.activity_test_house;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("验房");
        customToolBar.setBackIcon(R.mipmap.back_white);
        // The hex string parses to opaque white for the title text.
        customToolBar.setTitleColor(Color.parseColor("#ffffff"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getContent();
    }

    private void getContent() {
        // Four identical Integer values, which lay out as two rows of two in the grid below.
        ArrayList dataArray = new ArrayList();
        dataArray.add(2);
        dataArray.add(2);
        dataArray.add(2);
        dataArray.add(2);
        HouseTestAdapater testAdapater = new HouseTestAdapater(mContext, dataArray, R.layout.item_test_house);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(testAdapater);
        // The position is ignored, so every item opens the same OfferActivity.
        testAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(OfferActivity.class);
            }
        });
    }
}
