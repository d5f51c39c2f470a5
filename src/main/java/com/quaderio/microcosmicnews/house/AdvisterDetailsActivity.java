/*
 * Shows one sales adviser's profile and a list of houses fetched from the network by the adviser's
 * id. setupView reads the adviser bean from the "bean" extra, titles the toolbar with the
 * adviser's name and calls getContent. getContent fills the header views and starts the request
 * through a ProgressSubscriber. Only a successful result reaches setContent, which builds the list
 * and opens HouseDetailsActivity with the tapped house's id. The call button dials the phone
 * number from the same bean, so floorSalesmanBean must be set before any of these run.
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
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.AdvisterHouseAdapater;
import com.quaderio.microcosmicnews.network.bean.house.AdverHouseBean;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.CallUtils;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.List;

public class AdvisterDetailsActivity extends BaseActivity {


    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.advister_photo)
    ImageView advisterPhoto;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.people_num)
    TextView people;
    @BindView(R.id.advister_recy)
    RecyclerView recyclerView;


    /**
     * Read once from the intent and then used by the header, the request id and the call button.
     */
    HouseDetailsBean.FloorSalesmanBean floorSalesmanBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_advister_details;
    }

    @Override
    protected void setupView() {

        // The extra must be present, because every later use dereferences this field without a
        // null check.
        floorSalesmanBean = (HouseDetailsBean.FloorSalesmanBean) getIntent().getSerializableExtra("bean");

        customToolBar.setTitle(floorSalesmanBean.getName());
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

        GlideUtils.loadCiclreImageView(mContext,floorSalesmanBean.getPhoto_url(),advisterPhoto);
        name.setText(floorSalesmanBean.getName());
        // The years of work sit between a fixed prefix and suffix; for example, 5 gives 从业时间：5年.
        year.setText("从业时间：" + floorSalesmanBean.getWork() + "年");

        // The adviser id is the request argument, and true with the loading text configures the
        // subscriber.
        NetworkManager.getInstance().findAdverHouse(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<AdverHouseBean>>() {
            @Override
            public void onNext(NetworkResult<AdverHouseBean> result) {
                // A result that is not successful leaves the recycler without an adapter.
                if (result.isSuccess()){
                    setContent(result.getContent());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, "加载中"), floorSalesmanBean.getId());

    }

    /**
     * The click handler captures content, so each position indexes the same list the adapter
     * shows.
     */
    private void setContent( List<AdverHouseBean> content) {

        AdvisterHouseAdapater adapter = new AdvisterHouseAdapater(mContext, content, R.layout.item_advister_house);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AdverHouseBean bean = content.get(position);
                Intent intent = new Intent(mContext,HouseDetailsActivity.class);
                // Only the house id is passed on, under the "houseId" key.
                intent.putExtra("houseId",bean.getId());
                startActivity(intent);
            }
        });
    }



    @OnClick(R.id.call)
    public void onClick(View view) {
        // The call button is the only view bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.call:
                CallUtils.call(mContext,floorSalesmanBean.getPhone());
                break;
        }
    }
}
