/*
 * Shows three horizontal rows of fixed text tags above a two-column grid, plus a back button that
 * closes the screen. setupView only calls getContent, which fills the three tag lists and gives
 * each row and the grid an adapter. Tapping a tag stores its position as that row's selected index
 * and redraws the row. Tapping a grid cell opens HouseRenovationDetailActivity. The grid is fed
 * the same list as the third tag row, so its cells follow that list.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.RenovationAdapater;
import com.quaderio.microcosmicnews.house.adapater.RenovationContentAdapater;
import com.quaderio.microcosmicnews.house.adapater.RenovationLayoutAdapater;
import com.quaderio.microcosmicnews.house.adapater.RenovationStyleAdapater;

import java.util.ArrayList;

public class RenovationActivity extends BaseActivity {
    @BindView(R.id.renovation_recy1)
    RecyclerView recyclerView1;
    @BindView(R.id.renovation_recy2)
    RecyclerView recyclerView2;
    @BindView(R.id.renovation_recy3)
    RecyclerView recyclerView3;
    @BindView(R.id.renovation_content_recy)
    RecyclerView recyclerViewContent;
    /**
     * Raw-typed lists of tag strings. They are fields that getContent appends to, so running
     * getContent a second time would duplicate every entry.
     */
    ArrayList arraySpeace = new ArrayList();
    ArrayList arrayStyle = new ArrayList();
    ArrayList arrayLayout = new ArrayList();

    @Override
    protected int setLayout() {
        return R.layout.activity_renovation;
    }

    @Override
    protected void setupView() {
        getContent();
    }

    private void getContent() {
        // The order of the adds sets the positions the adapters report. arraySpeace and arrayStyle
        // share the same entry at position 0, and arrayLayout does not.
        arraySpeace.add("全部");
        arraySpeace.add("客厅");
        arraySpeace.add("卫生间");
        arraySpeace.add("卧室");
        arraySpeace.add("厨房");
        arraySpeace.add("餐厅");
        arraySpeace.add("玄关");
        arraySpeace.add("儿童房");
        arraySpeace.add("阳台");
        arraySpeace.add("书房");
        arraySpeace.add("衣帽间");
        arraySpeace.add("走廊");
        arraySpeace.add("开放式厨房");
        arraySpeace.add("楼梯");
        arraySpeace.add("花园");
        arraySpeace.add("复式");
        arraySpeace.add("别墅");
        arrayStyle.add("全部");
        arrayStyle.add("日式");
        arrayStyle.add("北欧");
        arrayStyle.add("美式");
        arrayStyle.add("简约");
        arrayStyle.add("轻奢");
        arrayStyle.add("复古");
        arrayStyle.add("新中式");
        arrayStyle.add("中式");
        arrayStyle.add("法式");
        arrayStyle.add("工业风");
        arrayLayout.add("电视墙");
        arrayLayout.add("沙发");
        arrayLayout.add("榻榻米");
        arrayLayout.add("吊顶");
        arrayLayout.add("干湿分离");
        arrayLayout.add("电视柜");
        arrayLayout.add("飘窗");
        arrayLayout.add("床");
        arrayLayout.add("地砖");
        arrayLayout.add("隔断");
        arrayLayout.add("背景墙");
        arrayLayout.add("吧台");


        RenovationAdapater adapater1 = new RenovationAdapater(mContext, arraySpeace, R.layout.item_tx);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView1.setLayoutManager(manager);
        recyclerView1.setAdapter(adapater1);
        // The anonymous listener can use adapater1 because that local is never reassigned. The
        // whole row is refreshed so the previously selected tag is redrawn as well as the new one.
        adapater1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapater1.setSelectIndex(position);
                adapater1.notifyDataSetChanged();
            }
        });

        RenovationStyleAdapater adapater2 = new RenovationStyleAdapater(mContext, arrayStyle, R.layout.item_tx);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView2.setLayoutManager(manager1);
        recyclerView2.setAdapter(adapater2);
        adapater2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapater2.setSelectIndex(position);
                adapater2.notifyDataSetChanged();
            }
        });
        RenovationLayoutAdapater adapater3 = new RenovationLayoutAdapater(mContext, arrayLayout, R.layout.item_tx);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView3.setLayoutManager(manager2);
        recyclerView3.setAdapter(adapater3);
        // Each row keeps its own selection; choosing a tag here leaves the other rows and the grid
        // unchanged.
        adapater3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapater3.setSelectIndex(position);
                adapater3.notifyDataSetChanged();
            }
        });

        // Shares arrayLayout with the third row, so the grid has twelve cells, one per entry in
        // that list.
        RenovationContentAdapater adapater4 = new RenovationContentAdapater(mContext, arrayLayout, R.layout.item_renovation_content);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewContent.setLayoutManager(gridLayoutManager);
        recyclerViewContent.setAdapter(adapater4);
        adapater4.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every cell opens the same detail screen, and the tapped position is not passed
                // on.
                startActivity(HouseRenovationDetailActivity.class);
            }
        });

    }

    /**
     * Only the back view is bound to this handler; any other id passes through the switch without
     * effect.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
