/*
 * Shows shipping tracking for one order. setupView reads the "id" extra, sets up the toolbar and
 * list, and then requests the tracking data. A successful reply refills the list the adapter holds
 * and shows the carrier name together with the tracking number.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ExpaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.order.adapater.ExpaAdapater;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class SeeExpaActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.recy)
    RecyclerView recyclerView;
    ExpaAdapater expaAdapater;
    @BindView(R.id.name)
    TextView name;

    private String id;
    /**
     * The same list instance the adapter receives, so it is refilled in place rather than
     * replaced.
     */
    List arr = new ArrayList();

    @Override
    protected int setLayout() {
        return R.layout.activity_see_expa;
    }

    @Override
    protected void setupView() {
        id=getIntent().getStringExtra("id");
        customToolBar.setTitle("物流信息");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapater();
        // Runs after initAdapater because the reply handler calls notifyDataSetChanged on the
        // adapter created there.
        getContent();
    }

    private void initAdapater() {
        expaAdapater = new ExpaAdapater(mContext, arr, R.layout.item_expa);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(expaAdapater);
    }

    private void getContent() {
        NetworkManager.getInstance().SeeExpa(new ProgressSubscriber<NetworkResult<ExpaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<ExpaEntity>>() {
            @Override
            public void onNext(NetworkResult<ExpaEntity> t) {
                // Failed replies and network errors leave the list and header unchanged, and
                // nothing is shown to the user.
                if(t.isSuccess()){
                    // Clearing first keeps a repeated load from duplicating entries.
                    arr.clear();
                    arr.addAll(t.getEntity().getList());
                    expaAdapater.notifyDataSetChanged();
                    setContent(t.getEntity());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""),id);
    }

    private void setContent(ExpaEntity entity) {
            // Two spaces separate the carrier name from the number, for example "ABC  123456".
            name.setText(entity.getExpName() + "  " + entity.getNumber());
    }
}
