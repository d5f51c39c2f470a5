/*
 * Shows one floor plan's picture and figures, lists the house's agents, and opens an adviser
 * screen. setupView reads the "bean" extra (a single FloorHouseBean) and the "array" extra (a list
 * of FloorSalesmanBean) before getContent uses them. The adviser button passes the same agent list
 * on under "array".
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.AgentAdapater;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  户型详情
 *  整体页面
 */
public class HouseTypeDetailsActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.mianji)
    TextView mianji;
    @BindView(R.id.fenbu)
    TextView fenbu;
    @BindView(R.id.loupan)
    TextView loupan;
    @BindView(R.id.house_details_agent_recy)
    RecyclerView recyclerView;

    HouseDetailsBean.FloorHouseBean houseDetailsBean;
    /**
     * The starting empty list is replaced in setupView by whatever the "array" extra holds. That
     * is null if the extra is absent.
     */
    List<HouseDetailsBean.FloorSalesmanBean> mUserList = new ArrayList<>();

    @Override
    protected void setupView() {
        // Must run before getContent, which dereferences houseDetailsBean immediately.
        houseDetailsBean = (HouseDetailsBean.FloorHouseBean) getIntent().getSerializableExtra("bean");
        mUserList = (List<HouseDetailsBean.FloorSalesmanBean>) getIntent().getSerializableExtra("array");
        customToolBar.setTitle("户型详情");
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
        GlideUtils.loadImageView(mContext,houseDetailsBean.getImg_url(),topImg);
        // Joins the three counts with unit characters. For example, room 3, office 2 and toilet 1
        // give "3室2厅1卫". The lines below add "万元/套" after the price and "㎡" after the size.
        room.setText(houseDetailsBean.getRoom()+"室"+houseDetailsBean.getOffice()+"厅"+houseDetailsBean.getToilet()+"卫");
        price.setText(houseDetailsBean.getPrice()+"万元"+"/套");
        mianji.setText(houseDetailsBean.getSize()+"㎡");
        fenbu.setText(houseDetailsBean.getToilet());
        loupan.setText(houseDetailsBean.getFloor_name());

        // The agent list goes to the adapter as received, with one item_house_details_agent1 row
        // per agent.
        AgentAdapater houseDetailsAgentAdapater = new AgentAdapater(mContext, mUserList, R.layout.item_house_details_agent1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(houseDetailsAgentAdapater);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_type_details;
    }

    /**
     * Called through the binding class's listener for the adviser button. The switch on the view
     * id leaves room for more ids under this one handler.
     */
    @OnClick(R.id.house_details_advister_tx)
    public void onClick(View view) {
        switch (view.getId() ) {
            case R.id.house_details_advister_tx:
                Intent go = new Intent(mContext,AdviserActivity.class);
                // The cast selects the Serializable overload of putExtra, so the list object
                // itself must be serializable.
                go.putExtra("array",(Serializable) mUserList);
                startActivity(go);
                break;
        }
    }
}
