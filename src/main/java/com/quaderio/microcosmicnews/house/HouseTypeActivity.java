/*
 * Shows a vertical list of floor plans passed in through the starting Intent, and opens a detail
 * screen for the tapped plan. getContent reads two serializable extras: "array" holds the plan
 * list and "bean" holds the whole house record. The list feeds the adapter, and the record is kept
 * for the click handler. A tap forwards the record's salesman list and the plan at the tapped
 * position to HouseTypeDetailsActivity, under the same two keys that screen reads.
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.HouseTypesAdapater;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.io.Serializable;
import java.util.List;

public class HouseTypeActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.house_type_recy)
    RecyclerView recyclerView;

    @Override
    protected void setupView() {
        customToolBar.setTitle("户型列表");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getContent();
    }

    private void getContent() {
        // Unchecked cast, so the caller must put a serializable List of FloorHouseBean under
        // "array".
        List<HouseDetailsBean.FloorHouseBean> mUserList = (List<HouseDetailsBean.FloorHouseBean>) getIntent().getSerializableExtra("array");
        // Declared final so the anonymous click listener can capture it.
        final HouseDetailsBean houseDetailsBean = (HouseDetailsBean) getIntent().getSerializableExtra("bean");
        HouseTypesAdapater houseTypesAdapater = new HouseTypesAdapater(mContext, mUserList, R.layout.item_houses_type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(houseTypesAdapater);
        houseTypesAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent go = new Intent(mContext, HouseTypeDetailsActivity.class);
                go.putExtra("array", (Serializable) houseDetailsBean.getFloorSalesman());
                // The plan is taken from houseDetailsBean.getFloorHouse() at the adapter position.
                // The position therefore matches the tapped row only when that list and the
                // "array" list hold the same items in the same order. The Serializable cast
                // selects the putExtra overload for serializable values.
                go.putExtra("bean", (Serializable) houseDetailsBean.getFloorHouse().get(position));
                startActivity(go);
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_type;
    }
}
