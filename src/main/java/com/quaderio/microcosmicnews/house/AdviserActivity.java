/*
 * Shows a vertical list of sales advisers passed in by the caller and opens a detail screen for
 * the tapped one. setupView reads the list from the "array" extra, sets the toolbar title and back
 * action, then builds the adapter in getContent. The click handler indexes the same mUserList, so
 * that field must be assigned before getContent runs. Each tapped adviser bean is forwarded
 * unchanged under the "bean" extra, which AdvisterDetailsActivity reads back.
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
import com.quaderio.microcosmicnews.house.adapater.AdvisterAdapater;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.List;

public class AdviserActivity extends BaseActivity {


    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.advister_recy)
    RecyclerView recyclerView;

    /**
     * Set once from the intent and shared by the adapter and the click handler, so adapter
     * positions map directly onto it.
     */
    List<HouseDetailsBean.FloorSalesmanBean> mUserList;

    @Override
    protected int setLayout() {
        return R.layout.activity_adviser;
    }

    @Override
    protected void setupView() {

        // The extra must hold a serializable list of adviser beans; this cast is unchecked.
        mUserList = (List<HouseDetailsBean.FloorSalesmanBean>) getIntent().getSerializableExtra("array");
        customToolBar.setTitle("置业顾问");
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

        AdvisterAdapater adapter = new AdvisterAdapater(mContext,mUserList,R.layout.item_advister);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext,AdvisterDetailsActivity.class);
                // The key "bean" matches the one AdvisterDetailsActivity reads in its setupView.
                intent.putExtra("bean",mUserList.get(position));
                startActivity(intent);
            }
        });

    }

}
